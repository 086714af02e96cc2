/*
 * Shows the second six-digit pay-password entry, checks it against the first entry passed in the
 * arguments, and then sends it to the member API. Keypad taps arrive through onClick, which builds
 * inputCode one digit at a time and masks each filled box. At six digits a mismatch clears the
 * entry, while a match either sets a first pay password or modifies an existing one, depending on
 * the flag stored in UserManager. A successful request and the cancel button both lead to
 * jumpToNextPage, whose target is chosen by flag. Cancel clicks pass through the SingleClick
 * aspect, which decides whether handleViewClicked runs.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.pay.PayKeyboardNumberAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.pay.PayKeyboardNumberBean;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "再次确认支付密码", anim = CoreAnim.slide)
public class SettingSetPayPasswordAgainFragment extends BaseLazyFragment implements PayKeyboardNumberAdapter.ClickCallBack {

    @BindView(R.id.mTvCancel)
    XUIAlphaTextView mTvCancel;

    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;

    @BindView(R.id.mTvPass1)
    AppCompatTextView mTvPass1;
    @BindView(R.id.mTvPass2)
    AppCompatTextView mTvPass2;
    @BindView(R.id.mTvPass3)
    AppCompatTextView mTvPass3;
    @BindView(R.id.mTvPass4)
    AppCompatTextView mTvPass4;
    @BindView(R.id.mTvPass5)
    AppCompatTextView mTvPass5;
    @BindView(R.id.mTvPass6)
    AppCompatTextView mTvPass6;

    @BindView(R.id.mRecyclerGridKeyboard)
    RecyclerView mRecyclerGridKeyboard;

    /**
     * Built once by initKeyboard, with this fragment registered as its click callback.
     */
    private PayKeyboardNumberAdapter keyboardAdapter;

    private List<PayKeyboardNumberBean> keyboardNumbers;

    /**
     * The six masked boxes in order, so passwordViews[inputCode.length() - 1] is always the box
     * for the newest digit.
     */
    private TextView[] passwordViews;

    /**
     * Picks the page that jumpToNextPage opens: 1 opens the first name and any other value opens
     * the second. It stays 1 when there are no arguments, but a bundle without "_flag" sets it to
     * 0, because Bundle.getInt defaults to 0.
     */
    private int flag = 1;

    /**
     * Values from the previous page's bundle, and any of them may be null. inputPassword is the
     * first entry that the new one must equal; smsCode and oldPassword decide which modify request
     * is sent.
     */
    private String smsCode, oldPassword, inputPassword;

    /**
     * Digits typed so far, from 0 to 6 characters. onClick keeps its length equal to the number of
     * boxes showing "*".
     */
    private String inputCode = "";

    /**
     * Reads the arguments and loads the keypad definitions from the assets JSON. initKeyboard
     * needs keyboardNumbers to be set here before it runs.
     */
    @Override
    protected void initArgs() {
        super.initArgs();
        Bundle bundle = getArguments();
        if (bundle != null) {
            smsCode = bundle.getString("_value");
            oldPassword = bundle.getString("_old_pwd");
            inputPassword = bundle.getString("_input_pwd");
            flag = bundle.getInt("_flag");
        }
        // The TypeToken carries the full List<PayKeyboardNumberBean> type, so the JSON array is
        // parsed into a typed list of beans.
        keyboardNumbers = JsonUtil.fromJson(ResourceUtils.readStringFromAssert("pay/pay_keyboard_number.json"),
                new TypeToken<List<PayKeyboardNumberBean>>() {}.getType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_set_pay_password_again;
    }

    @Override
    protected void initViews() {
        // Pads the top bar by the status bar height so that its content sits below the status bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        initPasswordViews();
        initKeyboard();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 初始化密码输入框
     */
    private void initPasswordViews() {
        // The null check builds the array only once. It reads the bound view fields, so it has to
        // run after the views are bound.
        if (passwordViews == null) {
            passwordViews = new TextView[6];
            passwordViews[0] = mTvPass1;
            passwordViews[1] = mTvPass2;
            passwordViews[2] = mTvPass3;
            passwordViews[3] = mTvPass4;
            passwordViews[4] = mTvPass5;
            passwordViews[5] = mTvPass6;
        }
    }

    /**
     * 初始化数字输入键盘
     */
    private void initKeyboard() {
        // Created only once. The grid has 3 columns with 1dp dividers in the given colour.
        if (keyboardAdapter == null) {
            keyboardAdapter = new PayKeyboardNumberAdapter(keyboardNumbers);
            keyboardAdapter.setClickCallBack(this);
            mRecyclerGridKeyboard.setAdapter(keyboardAdapter);
            WidgetUtils.initGridRecyclerView(mRecyclerGridKeyboard, 3, DensityUtils.dp2px(1), ResUtils.getColor(R.color.app_color_F1F1F1));
        }
    }

    /**
     * 首次设置支付密码
     */
    @SuppressLint("CheckResult")
    private void setPayPassword(String payPassword, String confirmPassword) {
        // The request is bound to this fragment's lifecycle. On success it records the flag 1 in
        // UserManager, which sends any later completed entry down the modify branch of onClick.
        XHttpProxy.proxy(Api.IMember.class)
                .setPayPwd(payPassword, confirmPassword)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtil.showShort(getString(R.string.text_setting_pay_password_success));
                        UserManager.getInstance().setSetPayPwd(1);
                        jumpToNextPage();
                    }
                });
    }

    /**
     * 修改支付密码
     */
    @SuppressLint("CheckResult")
    private void modifyPayPassword(String oldPassword, String smsCode, String newPassword, int pwdType, int modeType) {
        // Passes its five arguments straight to updatePassword; onClick passes an empty string for
        // whichever of oldPassword and smsCode is not used. Unlike setPayPassword, it leaves the
        // UserManager flag unchanged on success.
        XHttpProxy.proxy(Api.IMember.class)
                .updatePassword(oldPassword, smsCode, newPassword, pwdType, modeType)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtil.showShort(getString(R.string.text_modify_pay_password_success));
                        jumpToNextPage();
                    }
                });
    }

    /**
     * Reached both after a successful request and from the cancel button.
     */
    private void jumpToNextPage() {
        if (flag == 1) {
            openPage("账号安全", null);
        } else {
            openPage("提现", null);
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Handles a keypad tap. Indexes below 11 other than 9 append keyNum, index 11 deletes the last
     * digit, and 9 or anything above 11 does nothing. Example: with "12" entered, a key whose
     * keyNum is "3" makes inputCode "123" and puts "*" in passwordViews[2]; tapping index 11 then
     * blanks passwordViews[2] and leaves "12".
     */
    @Override
    public void onClick(int index, String keyNum, int textSize) {
        if (index < 11 && index != 9) {
            // A seventh digit is ignored, so the index into passwordViews never goes past 5.
            if (inputCode.length() == 6) {
                return;
            }
            inputCode = inputCode + keyNum;
            TextView textView = passwordViews[inputCode.length() - 1];
            textView.setText("*");
            if (inputCode.length() == 6) {
                // smsCode and oldPassword are checked separately. Either, both or neither may send a
                // request, and with neither nothing happens.
                if (!inputCode.equals(inputPassword)) {
                    // The two entries differ: say so and start this entry again.
                    ToastUtil.showShort(getString(R.string.text_pay_password_not_same));
                    // Clearing inputCode and every box lets the user type all six digits again on
                    // this page. A null inputPassword also lands here, because equals(null) is
                    // false.
                    inputCode = "";
                    for (TextView view : passwordViews) {
                        view.setText("");
                    }
                } else if (UserManager.getInstance().getSetPayPwd() == 1) {
                    // Reached only when UserManager reports the flag as 1.
                    if (ObjectUtils.isNotEmpty(smsCode)) {
                        // The six digits go in the newPassword slot. pwdType is 2 in both calls,
                        // and modeType is 2 here and 1 in the next call.
                        modifyPayPassword("", smsCode, inputCode, 2, 2);
                    }
                    if (ObjectUtils.isNotEmpty(oldPassword)) {
                        // Here the old password is sent and smsCode is left empty.
                        modifyPayPassword(oldPassword, "", inputCode, 2, 1);
                    }
                } else {
                    // The two values are equal at this point, so the same six digits go as both
                    // the password and its confirmation.
                    setPayPassword(inputPassword, inputCode);
                }
            }
        } else if (index == 11) {
            // Nothing happens at zero length. Otherwise the box is cleared using the old length
            // before the last character is dropped, because the index depends on that length.
            if (inputCode.length() > 0) {
                passwordViews[inputCode.length() - 1].setText("");
                inputCode = inputCode.substring(0, inputCode.length() - 1);
            }
        }
    }

    /**
     * Join-point data for onViewClicked, built once at class load by initJoinPoints and reused on
     * every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;

    static {

        initJoinPoints();
    }

    /**
     * Builds the method-execution signature of onViewClicked(View) that each click's join point
     * refers to.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingSetPayPasswordAgainFragment.java", SettingSetPayPasswordAgainFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.setting.SettingSetPayPasswordAgainFragment", "android.view.View", "view", "", "void"), 233);
    }

    // 点击事件的实际处理，由切面放行后执行
    static final void handleViewClicked(SettingSetPayPasswordAgainFragment fragment, View view, JoinPoint point) {
        // Only the cancel id is handled; any other view is ignored.
        if (view.getId() == R.id.mTvCancel) {
            fragment.jumpToNextPage();
        }
    }

    // 点击交由 SingleClick 切面做防重复点击处理
    @SingleClick
    @OnClick({R.id.mTvCancel})
    public void onViewClicked(View view) {
        // Each click makes a new join point and closure holding this fragment and the view. Any
        // Throwable from the aspect or the handler is passed on unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ singleClickAspect = SingleClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, point};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                // getDeclaredMethod can throw NoSuchMethodException, which the catch below passes
                // on.
                annotation = SettingSetPayPasswordAgainFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // The aspect decides whether the click runs; when it proceeds, the closure calls
            // handleViewClicked.
            singleClickAspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the arguments from onViewClicked in state, in this order: fragment, view, join point.
     */
    private static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // Reads the saved state rather than the args parameter, and casts each slot back to
            // the type that onViewClicked stored.
            Object[] state = this.state;
            SettingSetPayPasswordAgainFragment.handleViewClicked((SettingSetPayPasswordAgainFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
