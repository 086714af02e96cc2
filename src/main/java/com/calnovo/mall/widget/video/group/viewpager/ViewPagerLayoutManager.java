/*
 * A LinearLayoutManager that uses a PagerSnapHelper to settle on one item per page and turns
 * layout and scroll events into OnViewPagerListener calls. The selected field holds the last
 * reported page. The first non-empty layout sets it and fires onInitComplete. Later, an idle
 * scroll, or a layout completed while idle after a jump, moves it and fires onPageSelected. When
 * the selected page's view is detached, onPageRelease reports whether the snap position now lies
 * past it.
 */
package com.calnovo.mall.widget.video.group.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页翻动的列表布局（视频流），翻页时回调 OnViewPagerListener
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private int selected = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    /** The page the snap settles on, or NO_POSITION. */
    public int findSnapPosition() {
        View view = snapHelper.findSnapView(this);
        // NO_POSITION when there is no child to snap to, such as an empty list.
        return view == null ? RecyclerView.NO_POSITION : getPosition(view);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getChildCount() == 0) {
            return;
        }
        if (selected == RecyclerView.NO_POSITION) {
            // The first layout only records the starting page; onPageSelected is not called for
            // it.
            selected = findSnapPosition();
            if (listener != null) {
                listener.onInitComplete();
            }
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // a jump (scrollToPosition) settles without scrolling
            select();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            select();
        }
    }

    private void select() {
        int position = findSnapPosition();
        // Skipping an unchanged position keeps repeated idle states from reporting the same page
        // twice.
        if (position != RecyclerView.NO_POSITION && position != selected) {
            selected = position;
            if (listener != null) {
                // With 10 items, position 9 gives isBottom true.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int position = getPosition(view);
        if (position == selected && listener != null) {
            // Selected page 3 detaching while the snap is on 4 gives isNext true; snapping back to
            // 2 gives false.
            listener.onPageRelease(findSnapPosition() > position, position);
        }
    }
}
