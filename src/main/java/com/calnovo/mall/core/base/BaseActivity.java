package com.calnovo.mall.core.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnovo.mall.core.http.loader.ProgressLoader;
import com.calnovo.mall.utils.clipboard.ClipboardUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.slideback.SlideBack;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity的基类
 */

public class BaseActivity extends XPageActivity {

    private IProgressLoader progressLoader;
    Unbinder unbinder;//ButterKnife

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before it reaches super, so everything built from this activity's
        // context sees the wrapped one.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder kept here is released in onRelease(), just before super.onRelease().
        unbinder = ButterKnife.bind(this);
        //onCreate的时候监听,onDestroy的时候取消
        RxLifecycle.with(this);
        //是否支持侧滑返回
        if (isSlideBackEnabled()) {
            SlideBack.with(this)
                    .haveScroll(true)
                    .callBack(this::popPage)
                    .register();
        }
        //沉浸式状态栏
        if (isStatusBarEnabled()) {
            StatusBarUtils.translucent(this);
        }

        // Subclass hooks run in a fixed order: data first, then views, then listeners.
        initData();
        initViews();
        initListeners();
    }

    // 延迟弹出读取剪切板内容的确认查询弹窗
    @Override
    protected void onResume() {
        // This runs 500 ms after every resume, so returning to any page repeats the clipboard
        // check. The dialog is shown for whatever XPageActivity.getTopActivity() returns at that moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardUtils.getInstance().jumpToClipDialog((BaseActivity) XPageActivity.getTopActivity());
                    }
                });
            }
        }, 500);
        super.onResume();
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    /**
     * 是否支持滑动返回
     *
     * @return 是否支持滑动返回, 默认支持
     */
    protected boolean isSlideBackEnabled() {
        // Slide-back stays enabled when the "SwitchBean" extra or its getBundle() bundle is missing. Only
        // an explicit false under key_support_slide_back turns it off.
        CoreSwitchBean bean = getIntent().getParcelableExtra("SwitchBean");
        if (bean == null || bean.getBundle() == null) {
            return true;
        }
        return bean.getBundle().getBoolean("key_support_slide_back", true);
    }

    /**
     * 是否启用状态栏沉浸功能
     *
     * @return 是否启用状态栏沉浸功能
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    public IProgressLoader getProgressLoader() {
        // The loader is created on first use and reused for the life of the activity.
        if (progressLoader == null) {
            progressLoader = ProgressLoader.create(this);
        }
        return progressLoader;
    }

    @Override
    protected void onRelease() {
        unbinder.unbind();
        super.onRelease();
    }

    @Override
    protected void onDestroy() {
        // This check runs again at destroy time. isSlideBackEnabled() must return the same answer
        // as in onCreate so registration and removal stay paired.
        if (isSlideBackEnabled()) {
            SlideBack.unregister(this);
        }
        super.onDestroy();
    }
}
