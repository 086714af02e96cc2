package com.calnovo.mall.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: binds the views and runs the hooks the pages override, each once, in this order:
 * arguments and data (initArgs stage), title bar, views, listeners; the first load when the page
 * is first shown (first onResume; XUI's FragmentAdapter resumes only the current page).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private Unbinder unbinder;
    private boolean loaded;
    private boolean shown;

    @Override
    protected void initArgs() {
        unbinder = ButterKnife.bind(this, getRootView());
        initArguments();
        readArguments();
        parseArguments();
        initExtras();
        initTabTitles();
        initWithdrawTypes();
        initData();
    }

    protected void initArguments() {
    }

    protected void readArguments() {
    }

    protected void parseArguments() {
    }

    protected void initExtras() {
    }

    protected void initTabTitles() {
    }

    protected void initWithdrawTypes() {
    }

    protected void initData() {
    }

    // Title bar: the first of these names a page overrides builds it; false/hidden gives none.
    @Override
    protected TitleBar createTitleBar() {
        return isTitleBarHidden() || !shouldShowTitleBar() || !isTitleBarEnabled() ? null : getTitleBar();
    }

    protected TitleBar getTitleBar() {
        return initTitle();
    }

    protected TitleBar initTitle() {
        return initTitleBar();
    }

    protected TitleBar initTitleBar() {
        return b();
    }

    protected TitleBar b() {
        return super.createTitleBar();
    }

    protected boolean isTitleBarHidden() {
        return false;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        initWidget();
        initWidgets();
        showKeyboardForMoney();
    }

    protected void initView() {
    }

    protected void initWidget() {
    }

    protected void initWidgets() {
    }

    protected void showKeyboardForMoney() {
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        initListener();
        setupListeners();
        addListeners();
        bindEvents();
        refreshMemberInfo();
        updateVerifyStatus();
        initOther();
    }

    protected void initListener() {
    }

    protected void setupListeners() {
    }

    protected void addListeners() {
    }

    protected void bindEvents() {
    }

    protected void refreshMemberInfo() {
    }

    protected void updateVerifyStatus() {
    }

    protected void initOther() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLoadLazily()) {
            lazyInit();
        }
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
        h();
        onLazyLoad();
        lazyLoad();
        lazyLoadData();
        onLazyInit();
        initDataLazily();
        loadUserData();
    }

    protected boolean isLoadLazily() {
        return true;
    }

    /** The first load. */
    protected void h() {
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    protected void lazyLoadData() {
    }

    protected void onLazyInit() {
    }

    protected void initDataLazily() {
    }

    protected void loadUserData() {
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
    protected boolean isSwipeBackEnable() {
        return true;
    }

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

    public void goBack() {
        popToBack();
    }

    public void popBack() {
        popToBack();
    }

    public Fragment navigateTo(Class<? extends XPageFragment> cls) {
        return openPage(cls);
    }
}
