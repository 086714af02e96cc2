/*
 * Connects five TextViews of a MallIndexOtherFragment to its fields and sends every click on them
 * to the fragment's onViewClicked. The constructor looks up and casts each view from the given
 * root and stores it in the fragment. It also keeps its own reference to each view so unbind can
 * later detach the listener. unbind clears both sides and can run only once per binding.
 */
package com.calnovo.mall.fragment.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;

public class MallIndexOtherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MallIndexOtherFragment target;

  /**
   * These view references are kept only so unbind can remove the click listeners set here. The
   * fragment's own fields are nulled separately.
   */
  private View viewSynthesize;

  private View viewSales;

  private View viewPrice;

  private View viewCoupon;

  private View viewExCoupon;

  @UiThread
  public MallIndexOtherFragment_ViewBinding(final MallIndexOtherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, if the layout lacks the id, so every id
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.mTvSynthesize, "field 'mTvSynthesize' and method 'onViewClicked'");
    target.mTvSynthesize = Utils.castView(view, R.id.mTvSynthesize, "field 'mTvSynthesize'", TextView.class);
    viewSynthesize = view;
    // All five listeners forward to the same onViewClicked, which must branch on the view passed
    // in. The debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSales, "field 'mTvSales' and method 'onViewClicked'");
    target.mTvSales = Utils.castView(view, R.id.mTvSales, "field 'mTvSales'", TextView.class);
    viewSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTVCoupon, "field 'mTVCoupon' and method 'onViewClicked'");
    target.mTVCoupon = Utils.castView(view, R.id.mTVCoupon, "field 'mTVCoupon'", TextView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvExCoupon, "field 'mTvExCoupon' and method 'onViewClicked'");
    target.mTvExCoupon = Utils.castView(view, R.id.mTvExCoupon, "field 'mTvExCoupon'", TextView.class);
    viewExCoupon = view;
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
    MallIndexOtherFragment target = this.target;
    // Copying target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynthesize = null;
    target.mTvSales = null;
    target.mTvPrice = null;
    target.mTVCoupon = null;
    target.mTvExCoupon = null;

    // Removing each listener releases the anonymous listener object, which holds a reference to
    // the fragment.
    viewSynthesize.setOnClickListener(null);
    viewSynthesize = null;
    viewSales.setOnClickListener(null);
    viewSales = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewExCoupon.setOnClickListener(null);
    viewExCoupon = null;
  }
}
