/*
 * Base for XPage simple list pages: it adds a title bar whose back action pops the page, rebuilds
 * that bar after a configuration change, and reports the page's start and end to Umeng analytics
 * under getPageName().
 */
package com.calnovo.mall.core.base;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xpage.base.XPageSimpleListFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

public abstract class BaseSimpleListFragment extends XPageSimpleListFragment {

    /**
     * Adds the bar into the root view with the page title; tapping back calls popToBack.
     */
    protected TitleBar initTitleBar() {
        return TitleUtils.addTitleBarDynamic((ViewGroup)getRootView(), getPageTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToBack();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重建TitleBar
        ViewGroup group = (ViewGroup) getRootView();
        // Only a bar at child index 0 is replaced, and it is removed first so a second bar never
        // stacks on top.
        if (group.getChildAt(0) instanceof TitleBar) {
            group.removeViewAt(0);
            initTitleBar();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Start and end are reported with the same name from getPageName(), so each onResume is paired with
        // its onPause.
        MobclickAgent.onPageStart(getPageName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }
}
