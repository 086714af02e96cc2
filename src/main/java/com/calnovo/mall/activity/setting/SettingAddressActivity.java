/*
 * Routed entry point from the settings area that opens the member address fragment on creation,
 * reusing that page without forwarding the launching intent's extras.
 */
package com.calnovo.mall.activity.setting;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.member.MemberAddressFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/setting/SettingAddressActivity")
public class SettingAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MemberAddressFragment.class);
    }
}
