/*
 * Changes the login password using the old one. submit reads three trimmed fields through text and
 * checks them in order, showing only the first rule that fails as a toast. When the old and new
 * passwords are both present and the two new entries match, it calls updatePassword. It shows the
 * success toast and closes the page only in onSuccess, so nothing on this page runs after a failed
 * request and the page stays open.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 旧密码修改登录密码: the old password, the new one twice, then updatePassword (login password,
 * with the old one).
 */
@Page(name = "旧密码修改登录密码", anim = CoreAnim.slide)
public class SettingModifyPasswordByOldFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.mSBSure).setOnClickListener(v -> submit());
    }

    @SuppressLint("CheckResult")
    private void submit() {
        String old = text(R.id.mCEOldPwd);
        String pwd = text(R.id.mCEPwd);
        if (old.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_old_password_empty));
        } else if (pwd.isEmpty()) {
            ToastUtil.showShort(getString(R.string.account_tip_password_error1));
        } else if (!pwd.equals(text(R.id.mCEPwdAgain))) {
            ToastUtil.showShort(getString(R.string.text_password_not_same));
        } else {
            XHttpProxy.proxy(Api.IMember.class).updatePassword(old, "", pwd, 1, 1)
                    .compose(RxLifecycle.with(this).bindToLifecycle())
                    .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                        @Override
                        protected void onSuccess(Object msg) {
                            ToastUtil.showShort(getString(R.string.text_modify_password_success));
                            popToBack();
                        }
                    });
        }
    }

    /**
     * Reads an EditText by id and trims it, so leading or trailing spaces are never sent to the
     * server. The id must exist in the layout and be an EditText, or the lookup or cast throws.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
