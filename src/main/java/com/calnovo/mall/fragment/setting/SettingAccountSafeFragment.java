/*
 * Shows the user's mobile number and whether a login password and a pay password are set, all read
 * from the UserManager singleton. Taps on the three rows open the matching page. refreshStatus
 * fills the labels when the views are built and again each time the fragment is shown after being
 * hidden, so changes made on the opened pages appear on return. No click is handled unless
 * JumpUtils.jumpMobileBind returns true.
 */
package com.calnovo.mall.fragment.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

/**
 * 账号安全设置
 */
@Page(name = "账号安全", anim = CoreAnim.slide)
public class SettingAccountSafeFragment extends BaseLazyFragment {


    @BindView(R.id.mTvMobile)
    AppCompatTextView mTvMobile;
    @BindView(R.id.mLlMobile)
    XUIAlphaLinearLayout mLlMobile;
    @BindView(R.id.mTvLoginPasswordStatus)
    AppCompatTextView mTvLoginPasswordStatus;
    @BindView(R.id.mLlLoginPassWord)
    XUIAlphaLinearLayout mLlLoginPassWord;
    @BindView(R.id.mTvPayPasswordStatus)
    AppCompatTextView mTvPayPasswordStatus;
    @BindView(R.id.mLlPayPassWord)
    XUIAlphaLinearLayout mLlPayPassWord;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Labels refresh only when the fragment becomes visible; while hidden they keep their last
        // values.
        if (!hidden) {
            refreshStatus();
        }
    }

    @Override
    protected void initViews() {
        refreshStatus();
    }

    private void refreshStatus() {
        mTvMobile.setText(UserManager.getInstance().getMobile());
        // Only a flag of exactly 1 counts as set; any other value, such as 0, shows the
        // waiting-to-set text.
        if (UserManager.getInstance().getSetLoginPwd() == 1) {
            mTvLoginPasswordStatus.setText(R.string.text_had_setting);
        } else {
            mTvLoginPasswordStatus.setText(R.string.text_wait_setting);
        }
        if (UserManager.getInstance().getSetPayPwd() == 1) {
            mTvPayPasswordStatus.setText(R.string.text_had_setting);
        } else {
            mTvPayPasswordStatus.setText(R.string.text_wait_setting);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_account_safe;
    }

    @OnClick({R.id.mLlMobile, R.id.mLlLoginPassWord, R.id.mLlPayPassWord})
    public void onViewClicked(View view) {
        // When jumpMobileBind returns false, the click is dropped before the switch runs.
        if (!JumpUtils.jumpMobileBind()) return;
        switch (view.getId()) {
            case R.id.mLlMobile:
                // The bottom menu holds a single item, so index 0 is the only case and opens the
                // modify-mobile page.
                BottomMenu.show((AppCompatActivity) getActivity(), new String[]{getString(R.string.text_modify_mobile_number)}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index) {
                            case 0:
                                openPage(SettingModifyMobileFragment.class);
                                break;
                        }
                    }
                });
                break;
            case R.id.mLlLoginPassWord:
                // If no login password is set (flag not 1), tapping this row does nothing.
                if (UserManager.getInstance().getSetLoginPwd() == 1) {
                    openPage(SettingModifyPasswordByOldFragment.class);
                }
                break;
            case R.id.mLlPayPassWord:
                if (UserManager.getInstance().getSetPayPwd() == 1) {
                    // Both branches open a page by its registered name. The pay-password-set page
                    // gets a null bundle, while the set-password page gets a bundle with _flag 1.
                    openPage("修改支付密码", null, CoreAnim.slide, true, true);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("_flag", 1);
                    openPage("设置支付密码", bundle, CoreAnim.slide, true, true);
                }
                break;
        }
    }
}
