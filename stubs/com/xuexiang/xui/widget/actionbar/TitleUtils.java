// Stand-in for XUI's TitleUtils (the real library is not served).
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class TitleUtils {
    /** Puts a title bar with the given title and back action at the top of root (of a scroll root's child). */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener leftClick) {
        if (root instanceof ScrollView || root instanceof NestedScrollView) {
            root = (ViewGroup) root.getChildAt(0);
        }
        TitleBar bar = new TitleBar(root.getContext()).setTitle(title).setLeftClickListener(leftClick);
        root.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }
}
