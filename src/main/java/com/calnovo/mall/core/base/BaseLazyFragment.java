package com.calnovo.mall.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: binds the views and runs the hooks the pages override, each once, in this order:
 * arguments and data (initArgs stage), title bar, views, listeners, observers; the first load when
 * the page is first shown (first onResume; XUI's FragmentAdapter resumes only the current page).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private Unbinder unbinder;
    private boolean loaded;
    private boolean shown;

    @Override
    protected void initArgs() {
        unbinder = ButterKnife.bind(this, getRootView());
        initArguments();
        initVariables();
        initData();
    }

    protected void initArguments() {
    }

    protected void initVariables() {
    }

    protected void initData() {
    }

    // Title bar: initTitle builds it; false/hidden gives none.
    @Override
    protected TitleBar createTitleBar() {
        return isTitleBarHidden() || !isTitleBarEnabled() ? null : initTitle();
    }

    protected TitleBar initTitle() {
        return super.createTitleBar();
    }

    protected boolean isTitleBarHidden() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    // After the views and listeners (BaseFragment), the page's observers.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservers();
        if (!isLoadLazily()) {
            lazyInit();
        }
    }

    protected void initObservers() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            lazyInit();
        } else if (shown) {
            onReload();
        }
        shown = true;
    }

    private void lazyInit() {
        loaded = true;
        onFirstLoad();
        onLazyLoad();
    }

    protected boolean isLoadLazily() {
        return true;
    }

    /** The first load. */
    protected void onFirstLoad() {
    }

    protected void onLazyLoad() {
    }

    /** Each later showing of the page. */
    protected void onReload() {
    }

    @Override
    protected void updateStatusBarStyle() {
        if (isStatusBarEnabled()) {
            super.updateStatusBarStyle();
        }
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    // No swipe-back here: kept for the pages that turn it off.
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        unbinder.unbind();
        loaded = false;
        shown = false;
        super.onDestroyView();
    }

    protected void releaseResources() {
    }
}
