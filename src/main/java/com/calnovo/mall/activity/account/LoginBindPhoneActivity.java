/*
 * Routes the path /account/LoginBindPhoneActivity to an activity whose only content is
 * BindMobileFragment, opened right after the base onCreate.
 */
package com.calnovo.mall.activity.account;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.account.BindMobileFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/account/LoginBindPhoneActivity")
public class LoginBindPhoneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openFragment(BindMobileFragment.class);
    }
}
