/*
 * Collects a mobile number and SMS code, plus an invite code when type is 1, then opens
 * SetPassWordFragment. The next page gets the incoming arguments Bundle with the entered values
 * added to it. type comes from "_index" in the arguments. When type is 2, initViews changes the
 * title, hides the protocol row and the invite field, and switches the SMS code type from 4 to 5.
 * The countdown helper is created in initViews and recycled in onDestroyView.
 */
package com.calnovo.mall.fragment.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.KeyboardUtils;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.RegexUtils;
import com.xuexiang.xutil.resource.ResUtils;

@Page(name = "身份验证", anim = CoreAnim.slide)
public class IdentifyVerifyCodeFragment extends BaseLazyFragment {

    @BindView(R.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.mCEMobile)
    ClearEditText mCEPhone;
    @BindView(R.id.mBtnGetVerifyCode)
    RoundButton mBtnGetVerifyCode;
    @BindView(R.id.mCEinViteCode)
    CustomClearEditText mCEinViteCode;
    @BindView(R.id.mCEValidator)
    ValidatorEditText mCEValidator;
    @BindView(R.id.mLlProtocol)
    LinearLayout mLlProtocol;
    @BindView(R.id.mSBNext)
    SuperButton mSBNext;
    @BindView(R.id.mRlValidator)
    RelativeLayout mRlValidator;
    @BindView(R.id.mTvProtocol)
    AppCompatTextView mTvProtocol;

    /**
     * Stays 0 when there are no arguments. Only 1 and 2 change behaviour here.
     */
    private int type;
    /**
     * The Bundle is kept so that the same object, with the keys it came with plus those added on
     * submit, is passed on to the next page.
     */
    private Bundle arguments;
    private CountDownButtonHelper countDownHelper;
    /**
     * Defaults to 4 and becomes 5 in initViews when type is 2. It is read only when a code is
     * requested after a click, so it is always settled by then.
     */
    private int codeType=4;

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("").setLeftImageResource(R.drawable.ic_close_black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_identify_verify_code;
    }

    @Override
    protected void initData() {
        super.initData();
        arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("_index");
        }

    }

    @Override
    protected void initViews() {
        // Any type other than 2 keeps the layout's default views and code type 4.
        if (2==type){
            mTvTitle.setText(ResUtils.getString(R.string.account_identify_verify));
            mLlProtocol.setVisibility(View.GONE);
            mCEinViteCode.setVisibility(View.GONE);
            codeType=5;
        }
        countDownHelper = new CountDownButtonHelper(mBtnGetVerifyCode, 60);
        KeyboardUtils.showKeyboard(mCEPhone);
    }

    @Override
    protected void initListeners() {

    }

    @SuppressLint("CheckResult")
    private void sendVerifyCode(String mobile) {
        // codeType is 4 or 5, depending on type as set in initViews.
        XHttpProxy.proxy(Api.ICommon.class)
                .getSmsCode(codeType, mobile)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        ToastUtil.showShort(bean.toString());
                    }
                });
    }

    @Override
    protected void initObservers() {

    }

    @SingleClick
    @OnClick({R.id.mBtnGetVerifyCode, R.id.mSBNext, R.id.mTvProtocol})
    public void onViewClicked(View view) {
        String mobile = mCEPhone.getText() == null ? "" : mCEPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mBtnGetVerifyCode:
                // This page accepts a mobile that passes the simple check, which is looser than
                // the exact check BindMobileFragment uses before requesting a code.
                if (RegexUtils.isMobileSimple(mobile)) {
                    countDownHelper.start();
                    sendVerifyCode(mobile);
                } else {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tips_mobile));
                }
                break;
            case R.id.mSBNext:
                String code = mCEValidator.getText() == null ? "" : mCEValidator.getText().toString().trim();
                String inviteCode = mCEinViteCode.getText() == null ? "" : mCEinViteCode.getText().toString().trim();
                // On this branch only the code and the invite code are validated; the mobile is
                // passed on as it was typed and trimmed.
                if (!RegexUtils.isMatch(ResUtils.getString(R.string.account_regex_verify_code), code)) {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tip_verify_code_error));
                } else if (type == 1 && ObjectUtils.isEmpty(inviteCode)) {
                    ToastUtil.showShort(getString(R.string.text_invite_code_not_null));
                } else {
                    // Writes into the incoming Bundle itself, so it carries "_index" and any other
                    // original keys on to the next page.
                    arguments.putString("_mobile", mobile);
                    arguments.putString("_value", code);
                    if (type == 1) {
                        // The invite code is added only when type is 1, matching the check above.
                        arguments.putString("_input_invite_code", inviteCode);
                    }
                    openPage(SetPassWordFragment.class, arguments);
                }
                break;
            case R.id.mTvProtocol://用户协议
                // Opens the user agreement with a fixed argument of "1".
                AppAssistUtils.goProtocol(getContext(), "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Guarded because the helper exists only after initViews has run.
        if (countDownHelper != null) {
            countDownHelper.recycle();
        }
        super.onDestroyView();
    }
}
