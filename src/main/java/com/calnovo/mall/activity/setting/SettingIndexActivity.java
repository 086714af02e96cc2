/*
 * Routed entry point for the settings home that opens the settings index fragment on creation,
 * without forwarding the launching intent's extras.
 */
package com.calnovo.mall.activity.setting;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.setting.SettingIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/setting/SettingIndexActivity")
public class SettingIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(SettingIndexFragment.class);
    }
}
