/*
 * Builds a bottom bar of equal-width text tabs from three arrays read by reflection from the
 * hosting activity. An extra middle view, with the home title in larger bold text, is inserted
 * before the tab at index length/2. Side tabs are kept in tabs at indices matching the title and
 * icon arrays. A tap asks the listener whether to interrupt, then marks only that tab selected,
 * swaps each tab's top icon and reports the index.
 */
package com.calnovo.mall.widget.tab.jptab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.tab.jptab.anno.NorIcons;
import com.calnovo.mall.widget.tab.jptab.anno.SeleIcons;
import com.calnovo.mall.widget.tab.jptab.anno.Titles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: the side tabs from the host activity's @Titles/@NorIcons/@SeleIcons fields, with a
 * middle view between them. A tap on a side tab selects it and tells the OnTabSelectListener; the
 * middle view's clicks belong to the host.
 */
public class JPTabBar extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();
    private TextView middleView;
    private int[] normalIcons;
    private int[] selectedIcons;
    private OnTabSelectListener listener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context host = context;
        // Unwraps context wrappers until the activity is reached, since the annotated fields live
        // on the activity class itself.
        while (!(host instanceof Activity)) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        String[] titles = null;
        try {
            // Only fields declared on the activity's own class are scanned, not inherited ones. A
            // field carrying more than one of the annotations is read only for the first match in
            // this order.
            for (Field field : host.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Titles.class)) {
                    titles = (String[]) field.get(host);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    normalIcons = (int[]) field.get(host);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    selectedIcons = (int[]) field.get(host);
                }
            }
        } catch (IllegalAccessException e) {
            throw new TabException(e.toString());
        }
        // All three arrays must exist and be the same length, because showTab indexes the icon
        // arrays by tab index.
        if (titles == null || normalIcons == null || selectedIcons == null
                || titles.length != normalIcons.length || titles.length != selectedIcons.length) {
            throw new TabException("@Titles, @NorIcons and @SeleIcons must be given, of one length");
        }
        // Selected tabs take the first colour and every other state the fallback colour, since
        // ColorStateList picks the first matching entry.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.app_color_FD0948), ContextCompat.getColor(context, R.color.app_color_999999)});
        for (int i = 0; i < titles.length; i++) {
            // With 4 titles the middle view goes before index 2, giving tab0, tab1, middle, tab2,
            // tab3. With 5 it also goes before index 2, so it sits left of centre.
            if (i == titles.length / 2) {
                middleView = newTab(context.getString(R.string.menu_home), colors);
                middleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                middleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            TextView tab = newTab(titles[i], colors);
            // The lambda needs a final copy of i; it is the index into tabs and into the icon
            // arrays.
            int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            tabs.add(tab);
        }
        cancelSelectTab(false);
    }

    private TextView newTab(String title, ColorStateList colors) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextColor(colors);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        tab.setPadding(0, padding, 0, padding);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void onTabClick(int index) {
        // Returning true from onInterruptSelect leaves every tab's state unchanged and skips
        // onTabSelect.
        if (listener != null && listener.onInterruptSelect(index)) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            showTab(i, i == index);
        }
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void showTab(int index, boolean selected) {
        TextView tab = tabs.get(index);
        tab.setSelected(selected);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? selectedIcons[index] : normalIcons[index], 0, 0);
    }

    /** Shows every side tab unselected (the middle view is then the current one). */
    public void cancelSelectTab(boolean animate) {
        for (int i = 0; i < tabs.size(); i++) {
            showTab(i, false);
        }
    }

    public View getMiddleView() {
        return middleView;
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabTypeFace(Typeface typeface) {
        for (TextView tab : tabs) {
            tab.setTypeface(typeface);
        }
    }

    // The pager doesn't swipe, so there is no page scroll for colours or icons to follow.
    public void setGradientEnable(boolean enable) {
    }

    public void setPageAnimateEnable(boolean enable) {
    }
}
