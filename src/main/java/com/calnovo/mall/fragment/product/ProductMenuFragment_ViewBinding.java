/*
 * Looks up the views of a ProductMenuFragment layout, stores them in the fragment's fields, and
 * undoes this on unbind. The constructor fetches each id from source with Utils.findRequiredView
 * or findRequiredViewAsType. Either call fails with the quoted field name if a view is missing or
 * has another type. Three views, mTvBack, mLlSearch and mTvSearch, also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. They are kept in this object's
 * own fields so unbind can detach the listeners after the fragment fields are nulled. unbind works
 * once per binding, and a second call throws.
 */
package com.calnovo.mall.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calnovo.mall.R;
import com.calnovo.mall.widget.banner.RadiusImageBanner;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class ProductMenuFragment_ViewBinding implements Unbinder {
  private ProductMenuFragment target;

  /**
   * Holds the clickable views apart from the fragment, because unbind sets the fragment's fields
   * to null before it removes the listeners.
   */
  private View backView;

  private View searchView;

  private View searchLayoutView;

  @UiThread
  public ProductMenuFragment_ViewBinding(final ProductMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", AppCompatImageView.class);
    // findRequiredView returns a plain View, so the same reference can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlSearch, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.mLlSearch, "field 'mLlSearch'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSearch, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.mTvSearch, "field 'mTvSearch'", XUIAlphaTextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
    target.mRIBanner = Utils.findRequiredViewAsType(source, R.id.mRIBanner, "field 'mRIBanner'", RadiusImageBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", WeTabLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.mAppbarLayout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMenuFragment target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a repeated unbind
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mLlSearch = null;
    target.mTvSearch = null;
    target.mLlTop = null;
    target.mRIBanner = null;
    target.mTabLayout = null;
    target.mAppbarLayout = null;
    target.mViewPager = null;

    // Detaching the listeners keeps the views from calling onViewClicked on a fragment whose view
    // fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
