/*
 * Runs a login page that signs in by password or by SMS code, chosen with a tab control, or
 * through WeChat authorization, and links to registration, password reset and two protocol pages.
 * Clicks arrive through onViewClicked, which checks the phone number and the active mode before
 * calling one of the three login methods. Each login call puts client credentials into XHttp's
 * shared common headers, sends the request bound to the fragment's lifecycle and removes them on
 * success or error. A received token then passes through handleLoginResult to completeLogin, which
 * stores it in TokenManager and starts MainActivity. initData loads the tab titles that the tab
 * listener compares against, and initViews creates the countdown helper that the get-code click
 * and onDestroyView rely on.
 */
package com.calnovo.mall.fragment.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.KeyboardUtils;
import com.calnovo.mall.utils.social.common.AuthApi;
import com.calnovo.mall.utils.social.wechat.auth.WxAuth;
import com.calnovo.mall.utils.social.wechat.bean.WeiXin;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.RegexUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.resource.ResUtils;

/**
 * 登录
 */
@Page(name = "登录", anim = CoreAnim.none)
public class LoginIndexFragment extends BaseLazyFragment {

    @BindView(R.id.mLlTop)
    LinearLayout mLlTop;
    @BindView(R.id.mTabControlView)
    TabControlView mTabControlView;
    @BindView(R.id.mCEMobile)
    ClearEditText mCEPhone;
    @BindView(R.id.mCEPwd)
    PasswordEditText mCEPwd;
    @BindView(R.id.mCEValidator)
    ValidatorEditText mCEValidator;
    @BindView(R.id.mBtnGetVerifyCode)
    RoundButton mBtnGetVerifyCode;
    @BindView(R.id.mRlValidator)
    RelativeLayout mRlValidator;
    @BindView(R.id.mTvForgotPwd)
    XUIAlphaTextView mTvForgotPwd;
    @BindView(R.id.mSBLogin)
    SuperButton mSBLogin;
    @BindView(R.id.mSBRegister)
    XUIAlphaTextView mSBRegister;
    @BindView(R.id.mIvWeChatLogin)
    AppCompatImageView mIvWeChatLogin;
    @BindView(R.id.mTvProtocol)
    AppCompatTextView mTvProtocol;
    @BindView(R.id.mTvBack)
    AppCompatImageView mTvBack;

    /**
     * Login mode read by the login click: 0 for password, 1 for SMS code. It changes only through
     * the tab listener, so the page starts in password mode.
     */
    private int loginType = 0;
    /**
     * Tab titles from R.array.array_login. Entry 0 selects password mode and entry 1 selects code
     * mode, so the array needs at least two items.
     */
    private String[] loginTabTitles;
    /**
     * The WeChat authorization currently registered; null until the first WeChat click and again
     * after onDestroyView.
     */
    private WxAuth wxAuth;

    /**
     * Drives the countdown on the get-code button; null until initViews runs.
     */
    private CountDownButtonHelper countDownHelper;

    @Override
    protected TitleBar initTitle() {
        // Keeps the base title bar but clears its text.
        return super.initTitle().setTitle("");
    }

    @Override
    protected void initData() {
        super.initData();
        // The tab listener matches selected titles against these strings with equals, so they must
        // equal the titles shown in the tab control.
        loginTabTitles = ResUtils.getStringArray(R.array.array_login);
    }

    /**
     * countDownHelper is only created in initViews, hence the null check. wxAuth is unregistered
     * and dropped together with the view, and a later WeChat click builds a new one.
     */
    @Override
    public void onDestroyView() {
        if (countDownHelper != null) {
            countDownHelper.recycle();
        }
        if (wxAuth != null) {
            wxAuth.unRegister();
            wxAuth = null;
        }
        super.onDestroyView();
    }

    /**
     * 布局的资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_index;
    }

    @Override
    protected boolean isLoadLazily() {
        return false;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // Pads the top container by the status bar height so its content starts below the status
        // bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        // A 60-second countdown on the get-code button, started by the get-code click and recycled
        // in onDestroyView.
        countDownHelper = new CountDownButtonHelper(mBtnGetVerifyCode, 60);
        // Opens the soft keyboard on the phone field when the page is set up.
        KeyboardUtils.showKeyboard(mCEPhone);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        mTabControlView.setOnTabSelectionChangedListener(new TabControlView.OnTabSelectionChangedListener() {
            @Override
            public void newSelection(String selectedTitle, String oldTitle) {
                // loginTabTitles is filled in initData, and the null check covers a selection
                // event that arrives before that. A title matching neither entry leaves the mode
                // and the field visibility unchanged.
                if (loginTabTitles != null) {
                    // The two checks run on their own rather than as else-if; with distinct
                    // titles, at most one of them matches. Password mode shows the password field
                    // and hides the code row, and code mode does the reverse.
                    if (loginTabTitles[0].equals(selectedTitle)) {
                        loginType = 0;
                        mCEPwd.setVisibility(View.VISIBLE);
                        mRlValidator.setVisibility(View.GONE);
                    }
                    if (loginTabTitles[1].equals(selectedTitle)) {
                        loginType = 1;
                        mCEPwd.setVisibility(View.GONE);
                        mRlValidator.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

    }

    /**
     * 初始化数据
     */
    @Override
    protected void onLazyLoad() {
    }

    @SuppressLint({"CheckResult"})
    private void sendVerifyCode(String mobile) {
        // Asks the common API for an SMS code for the given number, passing 2 as the first
        // argument as it stands. Binding to the lifecycle disposes the request along with the
        // fragment.
        XHttpProxy.proxy(Api.ICommon.class).getSmsCode(2, mobile)//
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    /**
                     * 接口调用成功执行
                     *
                     * @param data 响应数据
                     */
                    @Override
                    protected void onSuccess(Object data) {
                        // On success, the response object's text is shown as a toast.
                        ToastUtil.showShort(data.toString());
                    }
                });
    }

    @SuppressLint({"CheckResult"})
    private void loginWithPassword(String mobile, String password) {
        // The client_id and client_secret entries are put into XHttp.getCommonHeaders() just before the OAuth
        // request. They are removed again on both the success and error paths, so they are meant
        // to be present only while a login call runs.
        addClientCredentials();
        XHttpProxy.proxy(Api.IOauth.class).loginWithPassword(mobile, password)//
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<TokenBean>(this) {
                    /**
                     * 接口调用成功执行
                     *
                     * @param tokenBean 响应数据
                     */
                    @Override
                    protected void onSuccess(TokenBean tokenBean) {
                        // Success delegates to onTokenReceived, which removes the credential
                        // headers before it handles the token, so they are gone before the token
                        // is stored or another page opens.
                        onTokenReceived(tokenBean);
                    }

                    protected void onTokenReceived(TokenBean tokenBean) {
                        removeClientCredentials();
                        handleLoginResult(tokenBean, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base error handling runs first, then the credential headers are
                        // removed, so a failed login does not leave them in the shared headers for
                        // later requests.
                        super.onError(e);
                        removeClientCredentials();
                    }
                });
    }

    /**
     * 微信登录
     */
    @SuppressLint("CheckResult")
    final void loginWithWeChat(String code) {
        // Same header handling as the password login; the code comes from a completed WeChat
        // authorization in onViewClicked.
        addClientCredentials();
        XHttpProxy.proxy(Api.IOauth.class).loginWithWechat(code)//
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<TokenBean>(this) {
                    /**
                     * 接口调用成功执行
                     *
                     * @param tokenBean 响应数据
                     */
                    @Override
                    protected void onSuccess(TokenBean tokenBean) {
                        onTokenReceived(tokenBean);
                    }

                    protected void onTokenReceived(TokenBean tokenBean) {
                        removeClientCredentials();
                        // True makes handleLoginResult check whether the WeChat account has a
                        // mobile number before it finishes login.
                        handleLoginResult(tokenBean, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        removeClientCredentials();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loginWithVerifyCode(String mobile, String verifyCode) {
        // Same header and lifecycle handling as the password login, but it sends the mobile number
        // with the SMS code instead of a password.
        addClientCredentials();
        XHttpProxy.proxy(Api.IOauth.class).loginWithSmsCode(mobile, verifyCode)//
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<TokenBean>(this) {
                    /**
                     * 接口调用成功执行
                     *
                     * @param tokenBean 响应数据
                     */
                    @Override
                    protected void onSuccess(TokenBean tokenBean) {
                        onTokenReceived(tokenBean);
                    }

                    protected void onTokenReceived(TokenBean tokenBean) {
                        removeClientCredentials();
                        handleLoginResult(tokenBean, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        removeClientCredentials();
                    }
                });
    }

    private void addClientCredentials() {
        // The values go into XHttp's common headers, which XHttp adds to the requests it sends
        // while they remain, not only to the login call.
        XHttp.getCommonHeaders().put("client_id", "CLIENT_ID_PLACEHOLDER");
        XHttp.getCommonHeaders().put("client_secret", "CLIENT_SECRET_PLACEHOLDER");
    }

    private void removeClientCredentials() {
        // Called from each login subscriber's success and error paths to take both names out of
        // the shared headers again.
        XHttp.getCommonHeaders().remove("client_id");
        XHttp.getCommonHeaders().remove("client_secret");
    }

    /**
     * 处理登录结果
     *
     * @param needValidateBind 是否需要验证
     */
    private void handleLoginResult(TokenBean tokenBean, boolean needValidateBind) {
        // Only the WeChat path checks the mobile number. When it is empty, the
        // token is handed to BindMobileFragment under "_object" and is not stored yet. Otherwise
        // login completes. If the token is empty, neither happens and the page
        // stays as it is.
        if (needValidateBind) {
            if (ObjectUtils.isNotEmpty(tokenBean)) {
                if (ObjectUtils.isEmpty(tokenBean.getUserInfo().getMobile())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("_object", tokenBean);
                    openPage(BindMobileFragment.class, bundle, CoreAnim.slide);
                } else {
                    completeLogin(tokenBean);
                }
            }
        } else {
            completeLogin(tokenBean);
        }
    }

    private void completeLogin(TokenBean tokenBean) {
        // The token is stored before MainActivity starts; this fragment is not closed here.
        TokenManager.getInstance().setToken(tokenBean);
        ActivityUtils.startActivity(MainActivity.class);
    }

    @SingleClick
    @OnClick({R.id.mBtnGetVerifyCode, R.id.mSBLogin, R.id.mIvWeChatLogin, R.id.mTvForgotPwd,
            R.id.mSBRegister, R.id.mTvProtocol, R.id.mTvBack, R.id.mTvPrivacyProtocol})
    public void onViewClicked(View view) {
        // A null text becomes an empty string and the rest is trimmed, so every branch below can
        // use phone without a null check.
        String phone = mCEPhone.getText() == null ? "" : mCEPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mTvBack:
                popToBack();
                break;
            case R.id.mSBRegister:
            case R.id.mTvForgotPwd:
                // Register opens the verify-code page with _index 1 and forgot password with
                // _index 2; both share this case and differ only in that value.
                openPage(IdentifyVerifyCodeFragment.class, "_index",
                        view.getId() == R.id.mTvForgotPwd ? 2 : 1);
                break;
            case R.id.mBtnGetVerifyCode:
                if (RegexUtils.isMobileSimple(phone)) {
                    // The countdown starts before the request is sent, so it runs whatever the SMS
                    // request returns. An invalid number only shows a toast.
                    countDownHelper.start();
                    sendVerifyCode(phone);
                } else {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tips_mobile));
                }
                break;
            case R.id.mSBLogin: {
                // Both fields are read whichever mode is active, with the same null-to-empty and
                // trim handling as the phone.
                String password = mCEPwd.getText() == null ? "" : mCEPwd.getText().toString().trim();
                String verifyCode = mCEValidator.getText() == null ? "" : mCEValidator.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.showShort(ResUtils.getString(R.string.account_tips_mobile));
                } else {
                    // The phone is checked first in both modes. After that, mode 0 needs any
                    // non-empty password, while mode 1 needs the code to match the pattern held in
                    // R.string.account_regex_verify_code.
                    if (loginType == 0) {
                        if (ObjectUtils.isEmpty(password)) {
                            ToastUtil.showShort(ResUtils.getString(R.string.account_tip_password_error1));
                        } else {
                            loginWithPassword(phone, password);
                        }
                    } else {
                        if (!RegexUtils.isMatch(ResUtils.getString(R.string.account_regex_verify_code), verifyCode)) {
                            ToastUtil.showShort(ResUtils.getString(R.string.account_tip_verify_code_error));
                        } else {
                            loginWithVerifyCode(phone, verifyCode);
                        }
                    }
                }
            }
            break;
            case R.id.mIvWeChatLogin:
                // Each click unregisters the earlier WxAuth and replaces the field. The result is
                // cast to WeiXin, and its code is used only when it is not empty. An error (no
                // WeChat client) is shown; cancellation is ignored.
                if (wxAuth != null) {
                    wxAuth.unRegister();
                }
                wxAuth = new WxAuth(getActivity(), new AuthApi.OnAuthListener() {
                    @Override
                    public void onComplete(int type, Object result) {
                        String code = ((WeiXin) result).getCode();
                        if (ObjectUtils.isNotEmpty(code)) {
                            loginWithWeChat(code);
                        }
                    }

                    @Override
                    public void onError(int type, String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onCancel(int type) {
                    }
                });
                // Starts the authorization after the listener is in place; the outcome comes back
                // through the listener above, not as a return value.
                wxAuth.doAuth();
                break;
            case R.id.mTvProtocol://用户协议
                AppAssistUtils.goProtocol(getContext(), "1");
                break;
            case R.id.mTvPrivacyProtocol://隐私政策
                AppAssistUtils.goProtocol(getContext(), "3");
                break;
            default:
                break;
        }
    }


}
