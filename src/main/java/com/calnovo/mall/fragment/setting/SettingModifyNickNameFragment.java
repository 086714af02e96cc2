/*
 * Edits the member's nickname. initViews fills the field from UserManager, and the confirm button
 * calls submit. submit trims the name, refuses an empty one, and sends it with the stored age and
 * gender. Only after the server accepts does it update UserManager, post the new name on the
 * member-info bus so other screens can refresh, and close the page.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 设置昵称: updateMemberInfo with the new nickname (age and gender as they are).
 */
@Page(name = "设置昵称", anim = CoreAnim.slide)
public class SettingModifyNickNameFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_modify_nick_name;
    }

    @Override
    protected void initViews() {
        ((EditText) findViewById(R.id.mCENickName)).setText(UserManager.getInstance().getNickName());
        findViewById(R.id.mSBSure).setOnClickListener(v -> submit());
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Trimming first means a name made only of spaces counts as empty and is refused here,
        // before any request is made.
        String nickName = ((EditText) findViewById(R.id.mCENickName)).getText().toString().trim();
        if (nickName.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_nick_name_empty));
            return;
        }
        UserManager user = UserManager.getInstance();
        XHttpProxy.proxy(Api.IMember.class).updateMemberInfo(nickName, user.getAge(), user.getGender())
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object msg) {
                        // The local copy changes only on success, so a failed request leaves
                        // UserManager and any listening screen on the old name.
                        user.setNickName(nickName);
                        EventTagBus.memberInfoUpdateBus().post(nickName);
                        popToBack();
                    }
                });
    }
}
