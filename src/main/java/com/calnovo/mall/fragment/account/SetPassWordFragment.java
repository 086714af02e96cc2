/*
 * Takes a new password twice and checks it locally. It then sends the password, with the arguments
 * from the step before, to the register or reset endpoint. The call is bound to the fragment's
 * lifecycle and shows the fragment's loader, and on success the server's message is shown as a
 * toast.
 */
package com.calnovo.mall.fragment.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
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

import io.reactivex.Observable;

/**
 * 设置新密码: the last step of registering (_index 1) and of resetting the password (_index 2),
 * with the mobile (_mobile), SMS code (_value) and invite code (_input_invite_code) of the step
 * before. Done, it goes back to the login page.
 */
@Page(name = "设置新密码", anim = CoreAnim.slide)
public class SetPassWordFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected void initViews() {
        // The shared layout's old-password field has no use on this page, so it is hidden.
        findViewById(R.id.mCEOldPwd).setVisibility(View.GONE);
        findViewById(R.id.mSBSure).setOnClickListener(v -> submit());
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Both inputs are trimmed, so " abc " matches "abc" and a password of only spaces counts
        // as empty.
        String pwd = text(R.id.mCEPwd);
        String again = text(R.id.mCEPwdAgain);
        // Emptiness is checked first, so an empty first field gives the password-error toast even
        // when the second field is filled.
        if (pwd.isEmpty()) {
            ToastUtil.showShort(getString(R.string.account_tip_password_error1));
        } else if (!pwd.equals(again)) {
            ToastUtil.showShort(getString(R.string.text_password_not_same));
        } else {
            Bundle args = requireArguments();
            String mobile = args.getString("_mobile");
            String code = args.getString("_value");
            Api.IOauth api = XHttpProxy.proxy(Api.IOauth.class);
            // _index 1 registers with the invite code; any other value, for example 2, resets the
            // password. pwd and again are equal at this point.
            Observable<Object> call = args.getInt("_index") == 1
                    ? api.register(mobile, pwd, again, code, args.getString("_input_invite_code"))
                    : api.resetPassword(mobile, pwd, again, code);
            call.compose(RxLifecycle.with(this).bindToLifecycle())
                    .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                        @Override
                        protected void onSuccess(Object msg) {
                            ToastUtil.showShort(String.valueOf(msg));
                            // With flags 0, the entry named 登录 stays and only the pages above it
                            // are popped; if no entry has that name, nothing is popped.
                            requireFragmentManager().popBackStack("登录", 0);
                        }
                    });
        }
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
