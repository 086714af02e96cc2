package com.calnovo.mall.widget.video.group.viewpager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first layout is done: the starting page is on screen. */
    void onInitComplete();

    /** The selected page left the screen (isNext: the list moved on towards the end). */
    void onPageRelease(boolean isNext, int position);

    /** A new page settled on screen (isBottom: it is the last one). */
    void onPageSelected(int position, boolean isBottom);
}
