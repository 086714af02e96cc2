/*
 * Shows the bound mobile number from UserManager in a formatted string; nothing on this page
 * changes the number.
 */
package com.calnovo.mall.fragment.setting;

import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.manager.UserManager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 更换手机号: shows the bound number; the server offers no call that changes it.
 */
@Page(name = "更换手机号", anim = CoreAnim.slide)
public class SettingModifyMobileFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_modify_mobile;
    }

    /**
     * The number is filled into text_bind_mobile_value each time the views are set up, so it shows
     * what UserManager holds at that moment.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.mTvMobile)).setText(getString(R.string.text_bind_mobile_value, UserManager.getInstance().getMobile()));
    }
}
