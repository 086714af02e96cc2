/*
 * Binds MallIndexFragment's views from its inflated root. Each required view is looked up by id,
 * cast to its field type and stored on the target. The back, search and order views also get a
 * debouncing click listener that forwards to onViewClicked, and these views are kept so unbind can
 * detach the listeners. unbind clears every field and may run only once.
 */
package com.calnovo.mall.fragment.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;

public class MallIndexFragment_ViewBinding implements Unbinder {
    private MallIndexFragment target;
    private View backView;
    private View searchView;
    private View mineOrderView;

    @UiThread
    public MallIndexFragment_ViewBinding(MallIndexFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", AppCompatImageView.class);
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous click is
        // re-enabled, so a quick burst reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLlSearch, "field 'mLlSearch' and method 'onViewClicked'");
        target.mLlSearch = Utils.castView(view, R.id.mLlSearch, "field 'mLlSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvMineOrder, "field 'mIvMineOrder' and method 'onViewClicked'");
        target.mIvMineOrder = Utils.castView(view, R.id.mIvMineOrder, "field 'mIvMineOrder'", AppCompatImageView.class);
        mineOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are only looked up and cast in one step.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", WeTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MallIndexFragment target = this.target;
        // A second unbind fails loudly instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvBack = null;
        target.mLlSearch = null;
        target.mIvMineOrder = null;
        target.mLlTop = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The listeners capture the fragment, so detaching them removes the view's reference to
        // it.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        mineOrderView.setOnClickListener(null);
        mineOrderView = null;
    }
}
