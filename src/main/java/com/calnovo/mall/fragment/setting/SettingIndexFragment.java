/*
 * Runs the settings screen: it shows the app version and the size of Glide's photo cache, and
 * reacts to taps on the account safety, cache and logout rows. ButterKnife delivers each tap to
 * onViewClicked, which wraps it in an AspectJ join point and a closure and passes it to the
 * SingleClick aspect. If the aspect proceeds, the closure calls the static handleClick, which
 * switches on the view id. Logout first asks for confirmation in a dialog, then calls the logout
 * API; only on success does it clear the stored token and leave the page. The static initializer
 * must build the join point before any click arrives.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.TokenManager;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.BigDecimalUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.file.FileUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "设置", anim = CoreAnim.none)
public class SettingIndexFragment extends BaseLazyFragment {
    /**
     * Built once in the static initializer and shared by every instance of the fragment.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Filled in on the first click, so later clicks skip the reflective lookup.
     */
    private static Annotation clickAnnotation;

    @BindView(R.id.mLlAccountSafe)
    XUIAlphaLinearLayout mLlAccountSafe;
    @BindView(R.id.SBMessage)
    SwitchButton SBMessage;
    @BindView(R.id.mLlMessageNotify)
    LinearLayout mLlMessageNotify;
    @BindView(R.id.mTvCache)
    AppCompatTextView mTvCache;
    @BindView(R.id.mLlCache)
    XUIAlphaLinearLayout mLlCache;
    @BindView(R.id.mTvVersion)
    AppCompatTextView mTvVersion;
    @BindView(R.id.mLlVersion)
    LinearLayout mLlVersion;
    @BindView(R.id.mTvLogout)
    XUIAlphaTextView mTvLogout;

    static {
        initJoinPoints();
    }

    // Builds the join point through which clicks are routed to the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingIndexFragment.java", SettingIndexFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.setting.SettingIndexFragment",
                        "android.view.View", "view", "", "void"), 164);
    }

    @SuppressLint("CheckResult")
    final void logout() {
        // The request is bound to the fragment lifecycle, so it is dropped if the fragment is
        // destroyed first. On failure, onSuccess never runs: the token stays and the page stays
        // open.
        XHttpProxy.proxy(Api.IOauth.class).logout().compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object obj) {
                        // The token is cleared before the page is popped, so the next screen
                        // already sees the user as logged out.
                        TokenManager.getInstance().clearToken();
                        SettingIndexFragment.this.popToBack();
                    }
                });
    }

    @Override
    protected void initViews() {
        scheduleCacheSizeUpdate();
        // The version name is prefixed with a capital V.
        mTvVersion.setText("V"+ AppUtils.getAppVersionName());
    }

    private void scheduleCacheSizeUpdate() {
        // post queues the work on the text view's message queue, so it runs after the current
        // main-thread work, including a cache clear started from handleClick.
        mTvCache.post(() -> {
            updateCacheSize();
        });
    }

    private void updateCacheSize() {
        String size ;
        // Sums the bytes of the files under Glide's photo cache directory.
        long cacheBytes = FileUtils.getDirLength(Glide.getPhotoCacheDir(getContext()));
        if (cacheBytes > 0){
            // Divides by 10^6, not 2^20, and keeps two decimals; for example, 2,340,000 bytes
            // gives 2.34 and is shown as "2.34m".
            size = StringUtils.toPlainString(BigDecimalUtils.divide(cacheBytes, 1E06, 2));
        }else{
            // Zero or a negative length from an empty or unreadable directory is shown as "0m".
            size = "0";

        }
        mTvCache.setText(size+"m");
    }
    public void clearDiskCache() {

        try {
            // Clearing the disk cache is file I/O, so on the main thread it moves to a new thread;
            // on any other thread it runs in place.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.get().clearDiskCache(getContext());
                    }
                }).start();
            } else {
                ImageLoader.get().clearDiskCache(getContext());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public void clearMemoryCache() {
        try {
            // The memory cache is cleared only when this runs on the main thread; on any other
            // thread this step does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ImageLoader.get().clearMemoryCache(getContext());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clearAllCache(){
        // When called from the main thread, the disk clear may still be running on its own
        // thread while the later steps execute.
        this.clearDiskCache();
        this.clearMemoryCache();
        // Deletes the files in the same directory that updateCacheSize measures, synchronously on
        // the caller's thread.
        FileUtils.deleteAllInDir(Glide.getPhotoCacheDir(getContext()));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_index;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Reached only through the closure, after the single-click aspect has accepted the tap; the
     * branch is chosen by view id.
     */
    static final void handleClick(SettingIndexFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mLlAccountSafe:
                fragment.openPage(SettingAccountSafeFragment.class);
                break;
            case R.id.mLlCache:
                fragment.clearAllCache();
                // The size is re-read only after the queued post runs, so it reflects the
                // directory that clearAllCache has just emptied.
                fragment.scheduleCacheSizeUpdate();
                break;
            case R.id.mTvLogout:
                // The host activity must be an AppCompatActivity, or this cast throws. The dialog
                // cannot be cancelled, so only its two buttons close it.
                CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_normal_tips, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        AppCompatTextView mTvContent =  v.findViewById(R.id.mTvContent);
                        SuperButton mSBLeft =  v.findViewById(R.id.mSBLeft);
                        SuperButton mSBRight =  v.findViewById(R.id.mSBRight);
                        mTvContent.setText(ResUtils.getString(R.string.lab_content_dialog_logout_tips));
                        mTvContent.setGravity(Gravity.CENTER);
                        mSBLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        mSBRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the request and closes the dialog at once, without
                                // waiting for the result.
                                fragment.logout();
                                dialog.doDismiss();
                            }
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(false).show();
                break;
            // Any other id, including the message switch, which is also bound to onViewClicked,
            // does nothing.
            default:
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.mLlAccountSafe, R.id.SBMessage, R.id.mLlCache, R.id.mTvLogout})
    public void onViewClicked(View view) {
        try {
            // The fragment is both the executing object and the target, and the view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state array must hold the fragment, the view and the join point in that order,
            // because the closure's run casts them by position.
            ProceedingJoinPoint proceedingJoinPoint = new SettingIndexClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // The lookup races harmlessly, since two threads would find the same annotation.
            if (annotation == null) {
                annotation = SettingIndexFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            // The aspect proceeds into the closure only if it accepts the click; a click it
            // rejects never reaches handleClick.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // A checked throwable, such as NoSuchMethodException from the lookup, propagates as
            // is, without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged. The return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
