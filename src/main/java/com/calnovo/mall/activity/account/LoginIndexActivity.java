/*
 * Routes the path /login/LoginIndexActivity to an activity that only hosts LoginIndexFragment,
 * opened right after the base onCreate.
 */
package com.calnovo.mall.activity.account;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.account.LoginIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/login/LoginIndexActivity")
public class LoginIndexActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openFragment(LoginIndexFragment.class);
    }
}
