// Stand-in for XUI's BaseBanner (the real library is not served): a ViewPager of item views that
// scrolls itself every few seconds and reports item clicks. Page n is item n.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    private static final long PERIOD = 5000;

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    protected final ViewPager mViewPager;
    protected List<E> mDatas = new ArrayList<>();
    private OnItemClickListener<E> mListener;
    private boolean mOnePageLoop = true;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mDatas.isEmpty()) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            postDelayed(this, PERIOD);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Unless given a height, half as high as wide (its ViewPager alone would fill the parent, or be 0 in a list). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The view shown for item position. */
    protected abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Copies the list, so the caller may refill its own list while the old pages show. */
    public T setSource(List<E> list) {
        mDatas = new ArrayList<>(list);
        return self();
    }

    /** Whether a single item still counts as a loop to scroll. */
    public T setIsOnePageLoop(boolean onePageLoop) {
        mOnePageLoop = onePageLoop;
        return self();
    }

    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mListener = listener;
        return self();
    }

    public T addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
        return self();
    }

    /** Shows the source and starts auto-scrolling when there is more than one page. */
    public void startScroll() {
        removeCallbacks(mScrollTask);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (mListener != null) mListener.onItemClick(v, mDatas.get(position), position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mDatas.size() > 1 || (mDatas.size() == 1 && mOnePageLoop)) postDelayed(mScrollTask, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
