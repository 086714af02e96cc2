// Stand-in for XUI's DividerItemDecoration (the real library is not served): coloured gaps between
// list items, or between grid cells when a span count is given.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;
    private final int mSpan;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this(orientation, size, color, 0);
    }

    /** span > 0: grid spacing of size between cells; span 0: a gap after each item in orientation. */
    public DividerItemDecoration(int orientation, int size, int color, int span) {
        mOrientation = orientation;
        mSize = size;
        mSpan = span;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0) return;
        if (mSpan > 0) {
            int column = pos % mSpan;
            outRect.set(column * mSize / mSpan, pos >= mSpan ? mSize : 0, mSize - (column + 1) * mSize / mSpan, 0);
        } else if (pos < state.getItemCount() - 1) {
            if (mOrientation == RecyclerView.HORIZONTAL) outRect.right = mSize;
            else outRect.bottom = mSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (Color.alpha(mPaint.getColor()) == 0 || parent.getLayoutManager() == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            c.save();
            // Paint only the gap around the child, not under it.
            c.clipOutRect(child.getLeft() + child.getTranslationX(), child.getTop() + child.getTranslationY(),
                    child.getRight() + child.getTranslationX(), child.getBottom() + child.getTranslationY());
            c.drawRect(mBounds, mPaint);
            c.restore();
        }
    }
}
