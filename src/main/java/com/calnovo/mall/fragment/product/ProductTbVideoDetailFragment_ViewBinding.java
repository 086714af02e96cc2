/*
 * Connects a ProductTbVideoDetailFragment's view fields to the views found by id under a root
 * view, and later releases them. The constructor fills the list, back button, audience label and
 * top bar fields, and sends back-button taps to the fragment's onViewClicked. unbind may run only
 * once: it nulls the fields and removes the click listener, so the fragment stops holding on to
 * views.
 */
package com.calnovo.mall.fragment.product;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

/**
 * 视频详情
 *
 */
public class ProductTbVideoDetailFragment_ViewBinding implements Unbinder {
    private ProductTbVideoDetailFragment target;

    /**
     * Kept so that unbind can still reach the view and remove its click listener after the
     * fragment's mTvBack field has been nulled.
     */
    private View backView;

    @UiThread
    public ProductTbVideoDetailFragment_ViewBinding(final ProductTbVideoDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View because it serves both as the field and as the click source;
        // castView then checks that it is an XUIAlphaImageView.
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
        backView = view;
        // The debouncing listener keeps a burst of quick repeat taps from each running
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSTVAudience = Utils.findRequiredViewAsType(source, R.id.mSTVAudience, "field 'mSTVAudience'", SuperTextView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductTbVideoDetailFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvBack = null;
        target.mSTVAudience = null;
        target.mLlTop = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
