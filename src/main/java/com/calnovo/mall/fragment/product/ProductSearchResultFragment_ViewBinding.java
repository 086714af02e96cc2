/*
 * Looks up the ten views of a ProductSearchResultFragment layout, stores them in the fragment's
 * fields and releases them on unbind. Each id is fetched from source as required, so a missing
 * view or one of another type fails with the quoted field name. Eight of them, the back and search
 * views and every sort and coupon tab, get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. onViewClicked routes the tap on to handleClick. unbind runs once: it nulls
 * the fields, then removes and forgets each listener.
 */
package com.calnovo.mall.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class ProductSearchResultFragment_ViewBinding implements Unbinder {
  private ProductSearchResultFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View backView;

  private View searchLayoutView;

  private View searchView;

  private View exCouponView;

  private View synthesizeView;

  private View salesView;

  private View priceView;

  private View couponView;

  @UiThread
  public ProductSearchResultFragment_ViewBinding(final ProductSearchResultFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so one reference serves the cast field,
    // the saved copy and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvSearchContent and mLlTop are bound without a listener; the fragment sets the search text
    // and the top padding on them.
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.mTvSearchContent, "field 'mTvSearchContent'", AppCompatTextView.class);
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
    view = Utils.findRequiredView(source, R.id.mTvSynthesize, "field 'mTvSynthesize' and method 'onViewClicked'");
    target.mTvSynthesize = Utils.castView(view, R.id.mTvSynthesize, "field 'mTvSynthesize'", TextView.class);
    synthesizeView = view;
    // The sort tabs share onViewClicked and are told apart by view id in handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSales, "field 'mTvSales' and method 'onViewClicked'");
    target.mTvSales = Utils.castView(view, R.id.mTvSales, "field 'mTvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTVCoupon, "field 'mTVCoupon' and method 'onViewClicked'");
    target.mTVCoupon = Utils.castView(view, R.id.mTVCoupon, "field 'mTVCoupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Taps here reach selectSort(4), the only tab whose repeated taps switch the coupon filter on
    // and off rather than change the sort order.
    view = Utils.findRequiredView(source, R.id.mTvExCoupon, "field 'mTvExCoupon' and method 'onViewClicked'");
    target.mTvExCoupon = Utils.castView(view, R.id.mTvExCoupon, "field 'mTvExCoupon'", TextView.class);
    exCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchResultFragment target = this.target;
    // A null target means unbind already ran, so a second call throws; target is cleared
    // immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvSearchContent = null;
    target.mLlSearch = null;
    target.mTvSearch = null;
    target.mLlTop = null;
    target.mTvSynthesize = null;
    target.mTvSales = null;
    target.mTvPrice = null;
    target.mTVCoupon = null;
    target.mTvExCoupon = null;

    // Listeners are removed after the fields are nulled, and each saved view is then dropped so
    // this binding holds no views.
    backView.setOnClickListener(null);
    backView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    exCouponView.setOnClickListener(null);
    exCouponView = null;
  }
}
