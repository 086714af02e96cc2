/*
 * Shows a full-screen advert page with an image and a jump button, and is excluded from AutoSize
 * screen adaptation through CancelAdapt. Clicks on either view reach onViewClicked, which does not
 * act directly: it packs the activity, the view and a join point into a closure. It then hands the
 * closure to the SingleClickAspectJ aspect together with the method's SingleClick annotation. If
 * the aspect proceeds, the closure runs onViewClickedBody, where the jump button opens
 * MainActivity and finishes this page. The static join-point part is built in the static
 * initializer, before any click.
 */
package com.calnovo.mall.activity.advert;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.core.base.BaseActivity;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xutil.app.ActivityUtils;

import java.lang.annotation.Annotation;

import me.jessyan.autosize.internal.CancelAdapt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class AdvertIndexActivity extends BaseActivity implements CancelAdapt {

    /**
     * Both statics are shared by all instances. The join-point part is set once by initJoinPoints,
     * and the annotation is looked up on the first click and then reused.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    private static Annotation singleClickAnnotation;

    @BindView(R.id.mIvImg)
    ImageView mIvImg;
    @BindView(R.id.mTvJump)
    XUIAlphaTextView mTvJump;

    /**
     * Optional countdown. Each use of it in this class checks for null first.
     */
    private CountDownButtonHelper mCountDownHelper;

    static {
        initJoinPoints();
    }

    /**
     * 初始化 @SingleClick 切面所需的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertIndexActivity.java", AdvertIndexActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.activity.advert.AdvertIndexActivity",
                        "android.view.View", "view", "", "void"), 137);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen is requested before the base class's onCreate runs.
        WidgetUtils.requestFullScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCountDown();
    }

    @Override
    protected void onDestroy() {
        // The countdown is recycled before super.onDestroy, while the activity is still intact.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroy();
    }

    private void resumeCountDown() {
    }

    /**
     * 点击事件的实际处理，由 @SingleClick 切面调用
     */
    static final void onViewClickedBody(AdvertIndexActivity activity, View view, JoinPoint joinPoint) {
        if (activity.mCountDownHelper != null) {
            activity.mCountDownHelper.cancel();
        }
        switch (view.getId()) {

            // Clicking the image only stops the countdown; nothing else happens.
            case R.id.mIvImg:

                break;
            case R.id.mTvJump:
                // MainActivity is started and then this page finishes, so the advert does not stay
                // behind it.
                ActivityUtils.startActivity(MainActivity.class);
                activity.finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.mIvImg, R.id.mTvJump})
    @SingleClick
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both this and target and the clicked view as
            // its argument, matching the signature built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            // The order {activity, view, joinPoint} must match the indexes read in
            // OnViewClickedClosure.run.
            Object[] closureState = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(closureState).linkClosureAndJoinPoint(69648);
            // Reflection runs only on the first click. The annotation read from onViewClicked is
            // cached in the static field for later clicks.
            Annotation annotation = AdvertIndexActivity.singleClickAnnotation;
            if (annotation == null) {
                annotation = AdvertIndexActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                AdvertIndexActivity.singleClickAnnotation = annotation;
            }
            // Whether onViewClickedBody runs at all is decided inside the aspect, which receives
            // the closure rather than the result.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method unchanged. The outer throw is never
            // reached because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is reached only when onDisableBackKeyDown returns true; otherwise the
        // method returns false without calling the base class.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions escape without a throws clause or a
        // wrapper. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

    static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // State indexes follow the array built in onViewClicked: 0 is the activity, 1 the view
            // and 2 the join point. The args parameter is not used.
            Object[] state = this.state;
            AdvertIndexActivity.onViewClickedBody((AdvertIndexActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
