/*
 * Callback pair for WeTabLayout, each with the tab's view and position.
 */
package com.calnovo.mall.widget.tab.tablayout;

import android.view.View;

/**
 * 选项卡切换监听
 */
public interface WeTabSelectedListener {

    /**
     * 切换前：离开的选项卡
     */
    void onPreTabSelected(View tab, int position);

    void onTabSelected(View tab, int position);
}
