/*
 * Changes the pay password in two steps. check first requires the old password to be exactly six
 * digits, then asks the server to confirm it with checkPayPwd. Only on success does it open the
 * page named "设置支付密码", passing _flag 1 and the old password in the bundle. This page sends no
 * change itself; the new password is entered on the next page.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
 * 修改支付密码: checks the old pay password (checkPayPwd), then opens 设置支付密码 with it under
 * _old_pwd, whose confirm page changes it.
 */
@Page(name = "修改支付密码", anim = CoreAnim.slide)
public class SettingModifyPayPasswordFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_modify_pay_password;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.mSBSure).setOnClickListener(v -> check());
    }

    @SuppressLint("CheckResult")
    private void check() {
        // Unlike the login password pages, this value is not trimmed. A leading or trailing space
        // therefore fails the format check instead of being dropped.
        String old = ((EditText) findViewById(R.id.mCEPwd)).getText().toString();
        // matches needs the whole string to fit, so "12345" and "1234567" both fail. In Java, \d
        // matches only ASCII 0-9 by default.
        if (!old.matches("\\d{6}")) {
            ToastUtil.showShort(getString(R.string.text_pay_password_format));
            return;
        }
        XHttpProxy.proxy(Api.IMember.class).checkPayPwd(old)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object msg) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("_flag", 1);
                        bundle.putString("_old_pwd", old);
                        // The name must equal the target's @Page name exactly, because the page is
                        // found by this string.
                        openPage("设置支付密码", bundle);
                    }
                });
    }
}
