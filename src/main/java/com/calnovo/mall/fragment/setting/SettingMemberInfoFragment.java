/*
 * Runs the personal-info screen: it shows the stored user's avatar, nickname, mobile number and
 * verification status. Taps open the avatar, nickname or verification flow. The values are read
 * again from UserManager when the views are set up, when the fragment is unhidden and in onReload,
 * so edits made on other pages show up here. Each tap goes through onViewClicked into the
 * SingleClick aspect and, if the aspect allows it, through the closure to the static handleClick.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.ObjectUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "个人信息", anim = CoreAnim.none)
public class SettingMemberInfoFragment extends BaseLazyFragment {
    /**
     * Built once in the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Cached after the first click's reflective lookup.
     */
    private static Annotation clickAnnotation;

    @BindView(R.id.mIvHead)
    RadiusImageView mIvHead;
    @BindView(R.id.mLlHead)
    XUIAlphaLinearLayout mLlHead;
    @BindView(R.id.mTvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R.id.mLlNickName)
    XUIAlphaLinearLayout mLlNickName;
    @BindView(R.id.mTvMobile)
    AppCompatTextView mTvMobile;
    @BindView(R.id.mLlMobile)
    LinearLayout mLlMobile;
    @BindView(R.id.mTvVerifyStatus)
    AppCompatTextView mTvVerifyStatus;
    @BindView(R.id.mLlVerify)
    XUIAlphaLinearLayout mLlVerify;

    static {
        initJoinPoints();
    }

    // Builds the join point through which clicks are routed to the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingMemberInfoFragment.java", SettingMemberInfoFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.setting.SettingMemberInfoFragment",
                        "android.view.View", "view", "", "void"), 96);
    }

    @Override
    protected void initViews() {
        refreshUserInfo();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; hiding the fragment does nothing.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onReload() {
        // Back from another screen (e.g. real-name verification): show the stored user again.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        String headPic = UserManager.getInstance().getHeadImage();
        // A null or empty image URL shows the bundled default logo instead of starting a load.
        if (ObjectUtils.isNotEmpty(headPic)) {
            ImageLoader.get().loadImage(mIvHead, headPic);
        } else {
            mIvHead.setImageResource(R.drawable.ic_default_logo);
        }
        mTvMobile.setText(UserManager.getInstance().getMobile());
        mTvNickName.setText(UserManager.getInstance().getNickName());

        // The status text comes from JumpUtils rather than from UserManager directly.
        mTvVerifyStatus.setText(JumpUtils.getVerifyStatus());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_member_info;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Runs only after the aspect has accepted the tap. An id with no matching case falls out of
     * the switch and does nothing.
     */
    static final void handleClick(SettingMemberInfoFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mLlHead:
                fragment.openPage(SettingModifyHeadFragment.class);
                break;
            case R.id.mLlNickName:
                fragment.openPage(SettingModifyNickNameFragment.class);
                break;
            case R.id.mLlVerify:
                // Which verification page opens is decided by JumpUtils, given this fragment.
                JumpUtils.jumpVerify(fragment);
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.mLlHead, R.id.mLlNickName, R.id.mLlVerify})
    public void onViewClicked(View view) {
        try {
            // The fragment is both the executing object and the target, and the view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The closure reads the fragment, the view and the join point by position, so the
            // order of state matters.
            ProceedingJoinPoint proceedingJoinPoint = new SettingMemberInfoClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = SettingMemberInfoFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            // The aspect proceeds only if it accepts the click; a rejected click never reaches
            // handleClick.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the reflection or the aspect propagate without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
