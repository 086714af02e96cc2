/*
 * Scrollable TabLayout that forwards selection changes to one WeTabSelectedListener. The
 * unselected tab is reported as onPreTabSelected and the newly selected one as onTabSelected;
 * reselection is ignored.
 */
package com.calnovo.mall.widget.tab.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 可滚动的文字选项卡，与 ViewPager 联动
 */
public class WeTabLayout extends TabLayout {

    private WeTabSelectedListener listener;

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (listener != null) {
                    listener.onTabSelected(tab.view, tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (listener != null) {
                    listener.onPreTabSelected(tab.view, tab.getPosition());
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void attachToViewPager(ViewPager viewPager, String[] titles) {
        removeAllTabs();
        for (String title : titles) {
            // Tabs are added without being selected, so the first tab is not auto-selected before
            // the pager's current page is applied below.
            addTab(newTab().setText(title), false);
        }
        // The two listeners keep tabs and pages in step in both directions; calling this again
        // adds another pair rather than replacing them.
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setTabSelectedListener(WeTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions give no tab and are ignored.
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
