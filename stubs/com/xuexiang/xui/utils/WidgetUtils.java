// Stand-in for XUI's WidgetUtils (the real library is not served): full-screen windows and
// RecyclerView setup with dividers.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;

public final class WidgetUtils {
    /** Full screen, hiding the status bar; call before the activity's super.onCreate. */
    public static void requestFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Vertical list with a divider of the given height and colour. */
    public static void initRecyclerView(RecyclerView rv, int dividerHeight, int color) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.addItemDecoration(new DividerItemDecoration(RecyclerView.VERTICAL, dividerHeight, color, 0));
    }

    /** Grid with a coloured gap between cells. */
    public static void initGridRecyclerView(RecyclerView rv, int spanCount, int divider, int color) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spanCount));
        rv.addItemDecoration(new DividerItemDecoration(RecyclerView.VERTICAL, divider, color, spanCount));
    }

    /** Grid with a plain gap between cells. */
    public static void initGridRecyclerView(RecyclerView rv, int spanCount, int spacing) {
        initGridRecyclerView(rv, spanCount, spacing, Color.TRANSPARENT);
    }

}
