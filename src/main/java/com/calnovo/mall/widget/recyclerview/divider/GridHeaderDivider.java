/*
 * Spaces grid items evenly. Each cell's left and right offsets are split by column so every column
 * ends up the same width, and the first row gets a top offset only when edges are included.
 */
package com.calnovo.mall.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 网格间距：跳过占满整行的头部、底部和加载更多
 */
public class GridHeaderDivider extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridHeaderDivider(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Items spanning the whole row, such as headers and the load-more footer, get no offset.
        if (lp.getSpanSize() >= spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        int index = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            // Header rows are subtracted so that the first data row is found by index < spanCount.
            index -= ((BaseQuickAdapter<?, ?>) parent.getAdapter()).getHeaderLayoutCount();
        }
        if (includeEdge) {
            // With 3 columns and spacing 30, the columns get left/right of 30/10, 20/20 and 10/30.
            // The outer edges and every gap between cells are then 30, and each cell loses 40.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
