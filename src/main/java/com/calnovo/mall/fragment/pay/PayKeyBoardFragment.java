/*
 * Withdrawal payment-password page. It reads a MemberUploadWithdrawBean from its arguments, shows
 * the amount and fee, and lays out a three-column number keyboard from an assets JSON file. Key
 * presses arrive through onClick and fill six masked boxes; the sixth digit submits the withdrawal
 * over XHttp. On success the page notifies the wallet screen and opens 提现成功, and error code 10000
 * resets the entry. Close-icon clicks pass through SingleClickAspectJ before handleViewClick pops
 * the page.
 */
package com.calnovo.mall.fragment.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.pay.PayKeyboardNumberAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.member.MemberUploadWithdrawBean;
import com.calnovo.mall.model.member.MemberWithdrawBean;
import com.calnovo.mall.model.pay.PayKeyboardNumberBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 自定义键盘支付
 */
@Page(name = "键盘支付",anim= CoreAnim.none)
public class PayKeyBoardFragment extends BaseLazyFragment implements PayKeyboardNumberAdapter.ClickCallBack {

    @BindView(R.id.mIvClose)
    AppCompatImageView mIvClose;
    @BindView(R.id.mTvMoney)
    AppCompatTextView mTvMoney;
    @BindView(R.id.mTvServiceFee)
    AppCompatTextView mTvServiceFee;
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
     * Null when the arguments carry no "_object" entry; then no amounts are shown and no
     * withdrawal is submitted.
     */
    private MemberUploadWithdrawBean withdrawBean;
    private TextView[] passwordViews;//密码框
    /**
     * Holds the digits typed so far, 0 to 6 of them; its length matches the number of boxes
     * showing "*".
     */
    private String password = "";//当前在编辑的密码
    /**
     * Parsed in initData from pay/pay_keyboard_number.json in assets; each entry's code decides
     * what its key does in onClick.
     */
    private List<PayKeyboardNumberBean> keyboardNumbers;//键盘数据
    private PayKeyboardNumberAdapter keyboardAdapter;

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is turned off, so a swipe gesture cannot dismiss the page mid-entry.
        return false;
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null requests no title bar; closing goes through the mIvClose icon.
        return null;
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The same "_object" key carries the result bean to the success page in
            // submitWithdraw.
            withdrawBean = (MemberUploadWithdrawBean) bundle.getSerializable("_object");
        }
        // The anonymous TypeToken subclass keeps the generic List<PayKeyboardNumberBean> type
        // available at runtime for parsing.
        keyboardNumbers = JsonUtil.fromJson(ResourceUtils.readStringFromAssert("pay/pay_keyboard_number.json"), new TypeToken<List<PayKeyboardNumberBean>>() {
        }.getType());

    }

    @Override
    protected void initViews() {
    // Order matters: passwordViews must be filled before the keyboard can deliver any key into
    // onClick.
    showAmount();
    initPasswordViews();
    initKeyboard();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_key_board;
    }

    /**
     * 初始化金额信息，提现金额，手续费
     */
    private void showAmount() {
        if (ObjectUtils.isNotEmpty(withdrawBean)) {
            // A null amount or fee is first replaced by "0", then passed through
            // cutOutDataDecimal2 and inserted into the item_space_price or item_price format
            // string.
            String settAmount = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", withdrawBean.getSettAmount()));
            String serviceFee = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", withdrawBean.getHandFee()));
            mTvMoney.setText(String.format(getString(R.string.item_space_price), settAmount));
            mTvServiceFee.setText(String.format(getString(R.string.item_price), serviceFee));
        }
    }

    /**
     * 初始化密码框
     */
    private void initPasswordViews() {
        // The null check makes repeated initViews calls harmless. Index i holds the box for digit
        // i+1, which onClick relies on.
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
     * 清除所有文本框密码
     */
    private void clearPassword() {
        // Empties every box and the password string together, keeping the two in step.
        if (passwordViews != null && passwordViews.length > 0) {
            for (int index = 0; index < passwordViews.length; index++) {
                passwordViews[index].setText("");
            }
            password = "";
        }
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // Guarded so the adapter and grid decoration are created once; the grid has 3 columns
        // separated by 1dp lines in app_color_F1F1F1.
        if (keyboardAdapter == null) {
            keyboardAdapter = new PayKeyboardNumberAdapter(keyboardNumbers);
            keyboardAdapter.setClickCallBack(this);
            mRecyclerGridKeyboard.setAdapter(keyboardAdapter);
            WidgetUtils.initGridRecyclerView(mRecyclerGridKeyboard, 3, DensityUtils.dp2px(1f), ResUtils.getColor(R.color.app_color_F1F1F1));
        }
    }

    @Override
    public void onClick(int code, String keyName, int position) {
        // Codes below 11 other than 9 append keyName as a digit, and code 11 deletes; code 9 and
        // anything above 11 do nothing. Example: with "123" typed, a 4 gives "1234" and sets box
        // index 3 to "*".
        if (code < 11 && code != 9) {
            // Once six digits are in, further digits are ignored until a delete or clearPassword
            // shortens the password.
            if (this.password.length() == 6) return;//密码输入完成
            // The submit check below fires on the press that adds the sixth digit, and only when
            // withdrawBean is present.
            password += keyName;
            //显示在密码框
            passwordViews[password.length() - 1].setText("*");
            //password的长度为6,提交提现订单
            if (password.length() == 6 && ObjectUtils.isNotEmpty(withdrawBean))
                submitWithdraw(withdrawBean.getSettAmount(), withdrawBean.getId(), withdrawBean.getSettType(), password);
        } else if (code == 11) {//删除键
            // Delete on an empty password does nothing. Otherwise the last filled box is cleared
            // before the string shrinks, e.g. "1234" clears index 3 and becomes "123".
            if (password.length() > 0) {
                passwordViews[password.length() - 1].setText("");
                password = password.substring(0, password.length() - 1);
            }
        }
    }

    /**
     * 提交提现申请
     *
     * @param amount     提现金额
     * @param cardId     id
     * @param settType   提现类型
     * @param payPassord 支付密码
     */
    @SuppressLint("CheckResult")
    private void submitWithdraw(String amount, String cardId, int settType, String payPassord) {
        // The request is bound to this fragment's lifecycle through RxLifecycle, so its
        // subscription ends with the page.
        XHttpProxy.proxy(Api.IMember.class)
                .submitWithdrawal(amount, cardId, settType, payPassord)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<MemberWithdrawBean>(this) {
                    @Override
                    protected void onSuccess(MemberWithdrawBean bean) {
                        // An empty response bean is treated as no result: nothing is posted and
                        // the page stays open.
                        if (ObjectUtils.isNotEmpty(bean)) {
                            // Posts "update" on the wallet info bus, then finishes the hosting
                            // activity before opening the 提现成功 page with the returned bean under
                            // "_object".
                            EventTagBus.memberWalletMineInfoBus().post("update");
                            Objects.requireNonNull(getActivity()).finish();
                            //提现信息
                            Bundle tempBundle = new Bundle();
                            tempBundle.putSerializable("_object", bean);
                            openPage("提现成功", tempBundle, CoreAnim.slide, true, true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base subscriber's error handling runs first. Only code 10000 resets
                        // the boxes, so after any other error the six digits stay and new digits
                        // are ignored until the user deletes.
                        super.onError(e);
                        if (e.getCode() == 10000)
                            clearPassword();
                    }
                });
    }

    // AspectJ weaving for @SingleClick on onViewClicked
    private static JoinPoint.StaticPart clickJoinPoint;
    private static Annotation clickAnnotation;

    static {
        // Runs when the class loads, so the static join point exists before any click reaches
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayKeyBoardFragment.java", PayKeyBoardFragment.class);
        // Describes onViewClicked(View) as a method-execution join point, which SingleClickAspectJ
        // receives with each click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.pay.PayKeyBoardFragment", "android.view.View", "view", "", "void"), 243);
    }

    /**
     * The click body that runs once the aspect proceeds; only the mIvClose id acts, popping this
     * page.
     */
    static final void handleViewClick(PayKeyBoardFragment payKeyBoardFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.mIvClose) {
            payKeyBoardFragment.popToBack();
        }
    }

    @OnClick(R.id.mIvClose)
    @SingleClick
    public void onViewClicked(View view) {
        try {
            // Each click builds a fresh join point carrying this fragment and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            // Order matters: OnViewClickedClosure reads fragment, view and join point
            // from these exact slots.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = PayKeyBoardFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            // SingleClickAspectJ decides whether to proceed; the closure runs handleViewClick only
            // if it does.
            singleClickAspectJ.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void releaseResources() {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Carries the fragment, view and join point in its state array. run ignores its own args and
     * calls handleViewClick with the stored values.
     */
    public static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            PayKeyBoardFragment.handleViewClick((PayKeyBoardFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
