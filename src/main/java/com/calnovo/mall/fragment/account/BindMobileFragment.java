/*
 * Binds a mobile number to an account. The user asks for an SMS code, then submits the mobile,
 * code, invite code and password. initData may take a TokenBean from the arguments. bindMobile
 * puts an Authorization header built from that token into XHttp's shared common headers, calls
 * bindAccount, and takes the header out again in both the success and error handlers. On success
 * with a body it saves the updated token through TokenManager and starts MainActivity; with an
 * empty body it pops back. The countdown helper is built in initViews and recycled in
 * onDestroyView.
 */
package com.calnovo.mall.fragment.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.model.user.BindMobileBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.KeyboardUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.RegexUtils;
import com.xuexiang.xutil.resource.ResUtils;

@Page(name = "绑定手机", anim = CoreAnim.none)
public class BindMobileFragment extends BaseLazyFragment {
    @BindView(R.id.mBtnGetVerifyCode)
    RoundButton mBtnGetVerifyCode;
    @BindView(R.id.mCEMobile)
    ClearEditText mCEPhone;
    @BindView(R.id.mCEinViteCode)
    ClearEditText mCEinViteCode;
    @BindView(R.id.mCEValidator)
    ValidatorEditText mCEValidator;
    @BindView(R.id.mCEPwd)
    PasswordEditText mCEPwd;

    /**
     * Null when there are no arguments or no "_object" entry. In that case no Authorization header
     * is added, and onBindSuccess uses the token held by TokenManager.
     */
    private TokenBean tokenBean;
    private CountDownButtonHelper countDownHelper;

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("").setLeftImageResource(R.drawable.ic_close_black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_mobile;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null, which leaves tokenBean null.
            tokenBean = (TokenBean) bundle.getSerializable("_object");
        }
    }



    @Override
    protected void initViews() {
        // The countdown runs on the get-code button and starts from 60. It is started only from
        // onViewClicked, after the mobile passes its check.
        countDownHelper = new CountDownButtonHelper(mBtnGetVerifyCode, 60);
        KeyboardUtils.showKeyboard(mCEPhone);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initObservers() {

    }

    @SuppressLint("CheckResult")
    private void sendVerifyCode(String mobile) {
        // The first argument is fixed at 1 here, whereas IdentifyVerifyCodeFragment passes 4 or 5.
        // bindToLifecycle ties the request to this fragment's lifecycle. The success toast shows
        // the toString of whatever object the server returns.
        XHttpProxy.proxy(Api.ICommon.class)
                .getSmsCode(1, mobile)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        ToastUtil.showShort(bean.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void bindMobile(String mobile, String pwd, String verifyCode, String inviteCode) {
        // The bind request is authorised with the passed token; the header is removed again when the request ends
        if (ObjectUtils.isNotEmpty(tokenBean)) {
            // The header goes into XHttp's common headers, so any XHttp request sent while it is
            // present carries it, not only bindAccount.
            XHttp.getCommonHeaders().put("Authorization", "Bearer " + tokenBean.getAccess_token());
        }
        XHttpProxy.proxy(Api.IOauth.class)
                .bindAccount(mobile, pwd, verifyCode, inviteCode)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<BindMobileBean>(this) {
                    @Override
                    protected void onSuccess(BindMobileBean data) {
                        // Delegates to onBindSuccess, which holds the whole success path,
                        // including removing the header.
                        onBindSuccess(data);
                    }

                    protected void onBindSuccess(BindMobileBean data) {
                        ToastUtil.showShort(getString(R.string.text_bind_mobile_success));
                        // A non-empty body means the account is now bound. Its user info is merged
                        // into the token, the token is stored, and the main screen opens. Without
                        // a body the page simply closes.
                        if (ObjectUtils.isNotEmpty(data)) {
                            // Opened by LoginBindPhoneActivity there is no passed token: the stored one is updated.
                            TokenBean token = tokenBean != null ? tokenBean : TokenManager.getInstance().getToken();
                            token.setUserInfo(data.getUserInfo());
                            TokenManager.getInstance().setToken(token);
                            ActivityUtils.startActivity(MainActivity.class);
                        } else {
                            BindMobileFragment.this.popToBack();
                        }
                        // Runs after both branches, so the header is dropped even after
                        // MainActivity has been started.
                        XHttp.getCommonHeaders().remove("Authorization");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base class handles the error first; the header is removed
                        // afterwards.
                        super.onError(e);
                        XHttp.getCommonHeaders().remove("Authorization");
                    }
                });
    }

    /**
     * The two buttons share one handler. The mobile is read once for both branches.
     */
    @SingleClick
    @OnClick({R.id.mBtnGetVerifyCode, R.id.mSBSure})
    public void onViewClicked(View view) {
        // Null text becomes "", which then fails either mobile check.
        String mobile = mCEPhone.getText() == null ? "" : mCEPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mBtnGetVerifyCode:
                // Requesting a code uses the exact mobile check, while submitting uses
                // isMobileSimple. A number can therefore pass on submit yet be refused when asking
                // for a code.
                if (RegexUtils.isMobileExact(mobile)) {
                    // The countdown starts before the request is sent, so it keeps running even if
                    // the request fails.
                    countDownHelper.start();
                    sendVerifyCode(mobile);
                } else {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tips_mobile));
                }
                break;
            case R.id.mSBSure:
                String pwd = mCEPwd.getText() == null ? "" : mCEPwd.getText().toString().trim();
                String code = mCEValidator.getText() == null ? "" : mCEValidator.getText().toString().trim();
                String inviteCode = mCEinViteCode.getText() == null ? "" : mCEinViteCode.getText().toString().trim();
                // The checks run in order (mobile, code format, invite code, password). The first
                // one that fails shows its toast, and nothing is sent.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tips_mobile));
                } else if (!RegexUtils.isMatch(ResUtils.getString(R.string.account_regex_verify_code), code)) {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tip_verify_code_error));
                } else if (ObjectUtils.isEmpty(inviteCode)) {
                    ToastUtil.showShort(getString(R.string.text_invite_code_not_null));
                } else if (ObjectUtils.isEmpty(pwd)) {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tip_password_error1));
                } else {
                    bindMobile(mobile, pwd, code, inviteCode);
                }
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
