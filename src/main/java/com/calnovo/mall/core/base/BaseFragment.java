/*
 * Base for ordinary pages, layered on the map and clipboard bases. Once the view exists it builds
 * a title bar, then calls initViews and initListeners. It keeps one lazily created progress loader
 * shared by getProgressLoader and showProgressLoader, and restores the status bar style whenever
 * the page is shown again. It also reports page start and end to MobclickAgent and rebuilds the
 * title bar on configuration changes. The openPage helpers wrap PageOption: the Object-valued ones
 * send one key and value through openPageWithOption, which picks the typed put for the value or
 * falls back to JSON via toJson.
 */
package com.calnovo.mall.core.base;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnovo.mall.core.http.loader.ProgressLoader;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.Serializable;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends BaseLocationFragment {

    /**
     * 加载状态框
     */
    protected IProgressLoader progressLoader;

    /**
     * 页面初始化
     *
     * @param view               The View returned by.
     *                           {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is built before initViews() and initListeners() run. A subclass can return null from
        // createTitleBar() to have none.
        createTitleBar();
        initViews();
        initListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i(this.getClass().getSimpleName() + "=====hidden==" + hidden);
        // Only the change to visible re-applies the style, so a page shown again after being
        // hidden gets back its own light or dark status bar.
        if (!hidden) {
            updateStatusBarStyle();
        }
    }

    /**
     * 是否使用亮色状态栏
     *
     * @return 是否使用亮色状态栏
     */
    protected boolean isLightStatusBar() {
        // Subclasses return false to get the dark status bar mode in updateStatusBarStyle.
        return true;
    }

    /**
     * 更新状态栏的样式
     */
    protected void updateStatusBarStyle() {
        if (isLightStatusBar()) {
            StatusBarUtils.setStatusBarLightMode(getActivity());
        } else {
            StatusBarUtils.setStatusBarDarkMode(getActivity());
        }
    }

    private void onTitleBarLeftClick(View v) {
        popToBack();
    }

    /**
     * 配置标题栏
     *
     * @return 标题栏
     */
    protected TitleBar createTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onTitleBarLeftClick);
        titleBar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setImmersive(true);
        return titleBar;
    }

    public IProgressLoader getProgressLoader() {
        // The loader is created with the default text on the first call, and showProgressLoader
        // later reuses this same instance.
        if (progressLoader == null) {
            progressLoader = ProgressLoader.create(getContext());
        }
        return progressLoader;
    }

    public IProgressLoader showProgressLoader(String message) {
        // The first call creates the loader with the message. Later calls, or a call after
        // getProgressLoader, only update the text of the existing loader.
        if (progressLoader == null) {
            progressLoader = ProgressLoader.create(getContext(), message);
        } else {
            progressLoader.updateMessage(message);
        }
        return progressLoader;
    }

    /**
     * 处理横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup view = (ViewGroup) getRootView();
        //重新绑定标题栏
        if (view.getChildAt(0) instanceof TitleBar) {
            view.removeViewAt(0);
            createTitleBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with onPageEnd in onPause, using the same getPageName() page name.
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    /**
     * 传递参数打开
     *
     * @param option 页面配置参数
     */
    public Fragment openPageWithOption(PageOption option, String key, Object args) {
        // The checks run in order and the first match wins. Boxed primitives and String are
        // Serializable too, so they must be tested before the Serializable branch, and an object
        // that is both Parcelable and Serializable goes in as Parcelable. For example, an Integer
        // 5 is stored with putInt. A plain object, or null, fails every instanceof and is stored
        // as a JSON string under the same key.
        if (args instanceof Integer) {
            option.putInt(key, (int) args);
        } else if (args instanceof Float) {
            option.putFloat(key, (float) args);
        } else if (args instanceof String) {
            option.putString(key, (String) args);
        } else if (args instanceof Boolean) {
            option.putBoolean(key, (boolean) args);
        } else if (args instanceof Long) {
            option.putLong(key, (long) args);
        } else if (args instanceof Double) {
            option.putDouble(key, (double) args);
        } else if (args instanceof Parcelable) {
            option.putParcelable(key, (Parcelable) args);
        } else if (args instanceof Serializable) {
            option.putSerializable(key, (Serializable) args);
        } else {
            //其他复杂对象，则采用json传递
            option.putString(key, toJson(args));
        }
        return option.open(this);
    }

    /**
     * 传递参数打开
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> cls, String key, Object value) {
        // Defaults to adding the page to the back stack.
        return openPageWithFlag(cls, true, key, value);
    }

    /**
     * 传递参数打开
     */
    public <T extends XPageFragment> Fragment openPageWithFlag(Class<T> cls, boolean saveState, String key, Object value) {
        return openPageWithOption(new PageOption(cls).setAddToBackStack(saveState), key, value);
    }

    /**
     * 传递参数打开
     */
    public <T extends XPageFragment> Fragment openPageWithStringArg(Class<T> cls, String key, String value) {
        // Puts the string directly, skipping the type dispatch in openPageWithOption.
        return new PageOption(cls)
                .putString(key, value)
                .open(this);
    }

    /**
     * 传递参数打开
     */
    public <T extends XPageFragment> Fragment openPageWithRequestCode(Class<T> cls, String key, Object value, int requestCode) {
        return openPageWithOption(new PageOption(cls).setRequestCode(requestCode), key, value);
    }

    /**
     * 传递参数打开
     */
    public <T extends XPageFragment> Fragment openPageWithRequestCode(Class<T> cls, String key, String value, int requestCode) {
        // Chosen over the Object overload when the value's static type is String, and it stores
        // the string without the type checks.
        return new PageOption(cls)
                .setRequestCode(requestCode)
                .putString(key, value)
                .open(this);
    }

    public Fragment openPageWithBundle(Class<? extends XPageFragment> cls, Bundle args) {
        return openPage(cls, args);
    }

    /**
     * Forwards all five settings unchanged to the inherited openPage.
     */
    public Fragment openPageWithAnim(String name, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        return openPage(name, args, anim, addToBackStack, newActivity);
    }

    /**
     * 带整型配置打开页面
     */
    public <T extends XPageFragment> Fragment openPageWithRequestCode(Class<T> cls, int requestCode) {
        return new PageOption(cls)
                .setRequestCode(requestCode)
                .open(this);
    }

    /**
     * 把传递的参数序列化
     *
     * @return json字符串
     */
    public String toJson(Object value) {
        // The JSON conversion comes from the SerializationService that XRouter provides.
        SerializationService service = XRouter.getInstance().navigation(SerializationService.class);
        return service.object2Json(value);
    }

}
