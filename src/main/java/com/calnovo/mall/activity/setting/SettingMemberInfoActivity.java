/*
 * Routed entry point that opens the member info settings fragment on creation; the launching
 * intent's extras are not passed on to the fragment.
 */
package com.calnovo.mall.activity.setting;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.setting.SettingMemberInfoFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/setting/SettingMemberInfoActivity")
public class SettingMemberInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(SettingMemberInfoFragment.class);
    }
}
