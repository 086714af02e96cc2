/*
 * Collects the first six-digit pay password on a masked keypad and hands it to the confirmation
 * page. onClick builds inputCode digit by digit. At six digits it puts the entry in a bundle under
 * "_input_pwd", opens the confirmation page by name and finishes the hosting activity. Cancel goes
 * through the SingleClick aspect to jumpToNextPage, which picks a page by flag. No request is sent
 * here; the confirmation page does the comparison and the network call.
 */
package com.calnovo.mall.fragment.setting;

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
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.model.pay.PayKeyboardNumberBean;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xutil.display.BarUtils;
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

@Page(name = "设置支付密码", anim = CoreAnim.slide)
public class SettingSetPayPasswordFragment extends BaseLazyFragment implements PayKeyboardNumberAdapter.ClickCallBack {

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
     * Built once in initKeyboard, with this fragment as its click callback.
     */
    private PayKeyboardNumberAdapter keyboardAdapter;

    private List<PayKeyboardNumberBean> keyboardNumbers;

    /**
     * Digits typed so far, from 0 to 6 characters. Its length always equals the number of boxes
     * showing "*".
     */
    private String inputCode = "";

    /**
     * The six boxes in display order; passwordViews[inputCode.length() - 1] is the box for the
     * newest digit.
     */
    private TextView[] passwordViews;

    /**
     * A value of 1 opens the first page in jumpToNextPage and any other value opens the second.
     * Arguments that lack "_flag" give 0 through Bundle.getInt, so the second page is chosen.
     */
    private int flag = 1;

    /**
     * Reads flag and loads the keypad definitions from assets; initKeyboard uses the loaded list.
     */
    @Override
    protected void initArgs() {
        super.initArgs();
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("_flag");
        }
        keyboardNumbers = JsonUtil.fromJson(ResourceUtils.readStringFromAssert("pay/pay_keyboard_number.json"),
                new TypeToken<List<PayKeyboardNumberBean>>() {}.getType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_set_pay_password;
    }

    @Override
    protected void initViews() {
        // Moves the top bar's content below the status bar.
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
        // Relies on the view fields already being bound; the null check stops the array from being
        // rebuilt.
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
        // A three-column grid with 1dp dividers, built only once.
        if (keyboardAdapter == null) {
            keyboardAdapter = new PayKeyboardNumberAdapter(keyboardNumbers);
            keyboardAdapter.setClickCallBack(this);
            mRecyclerGridKeyboard.setAdapter(keyboardAdapter);
            WidgetUtils.initGridRecyclerView(mRecyclerGridKeyboard, 3, DensityUtils.dp2px(1), ResUtils.getColor(R.color.app_color_F1F1F1));
        }
    }

    /**
     * On this page it is reached only from the cancel button.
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
     * Handles a keypad tap. Indexes below 11 except 9 add keyNum, 11 removes the last digit, and 9
     * or higher values do nothing. Example: entering 1, 2, 3, 4, 5, 6 fills all six boxes, and the
     * sixth tap opens the confirmation page with "_input_pwd" set to "123456".
     */
    @Override
    public void onClick(int index, String keyNum, int textSize) {
        if (index < 11 && index != 9) {
            // Stops a seventh digit, which keeps the box index within 0 to 5.
            if (inputCode.length() == 6) {
                return;
            }
            inputCode = inputCode + keyNum;
            TextView textView = passwordViews[inputCode.length() - 1];
            textView.setText("*");
            if (inputCode.length() == 6) {
                // 第一次输入完成，跳转到再次确认页面
                Bundle bundle = getArguments();
                // The entry is stored in this page's own argument bundle, so _flag travels with
                // it. Without arguments a new bundle carries the entry and the default flag.
                if (bundle == null) {
                    bundle = new Bundle();
                    bundle.putInt("_flag", flag);
                }
                // Reusing the arguments also forwards any "_value" or "_old_pwd" they hold, and
                // the confirmation page reads those for its modify request.
                bundle.putString("_input_pwd", inputCode);
                // This name is the one the confirmation fragment declares in its @Page annotation.
                openPage("再次确认支付密码", bundle, CoreAnim.slide, true, true);
                // Ends the hosting activity after the next page is opened. requireNonNull throws
                // if the fragment is no longer attached.
                Objects.requireNonNull(getActivity()).finish();
            }
        } else if (index == 11) {
            // Nothing is deleted at zero length. Otherwise the box is cleared using the old length
            // before the last character is dropped.
            if (inputCode.length() > 0) {
                passwordViews[inputCode.length() - 1].setText("");
                inputCode = inputCode.substring(0, inputCode.length() - 1);
            }
        }
    }

    /**
     * Signature data for onViewClicked, built once when the class loads.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;

    static {

        initJoinPoints();
    }

    /**
     * Creates the method-execution signature of onViewClicked(View) that each click's join point
     * points to.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingSetPayPasswordFragment.java", SettingSetPayPasswordFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.setting.SettingSetPayPasswordFragment", "android.view.View", "view", "", "void"), 185);
    }

    // 点击事件的实际处理，由切面放行后执行
    static final void handleViewClicked(SettingSetPayPasswordFragment fragment, View view, JoinPoint point) {
        // Only the cancel id is acted on.
        if (view.getId() == R.id.mTvCancel) {
            fragment.jumpToNextPage();
        }
    }

    // 点击交由 SingleClick 切面做防重复点击处理
    @SingleClick
    @OnClick({R.id.mTvCancel})
    public void onViewClicked(View view) {
        // Each click builds a new join point and closure around this fragment and the view. Any
        // Throwable is passed on unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ singleClickAspect = SingleClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, point};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = SettingSetPayPasswordFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class);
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
     * Stores the fragment, view and join point in state, in that order, for run to unpack and pass
     * to handleViewClicked.
     */
    private static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SettingSetPayPasswordFragment.handleViewClicked((SettingSetPayPasswordFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
