/*
 * Attaches a SubscriptionIndexFragment to its inflated layout. The constructor stores the banner
 * view in target.mSIBanner and gives the R.id.mSBAdd view a debouncing click listener that
 * forwards to target.onViewClicked. unbind undoes both once, clearing the target, the banner field
 * and the listener.
 */
package com.calnovo.mall.fragment.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public class SubscriptionIndexFragment_ViewBinding implements Unbinder {
  private SubscriptionIndexFragment target;

  /**
   * Kept so that unbind can remove the listener the constructor set on this view.
   */
  private View mSBAddView;

  @UiThread
  public SubscriptionIndexFragment_ViewBinding(final SubscriptionIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mSIBanner = Utils.findRequiredViewAsType(source, R.id.mSIBanner, "field 'mSIBanner'", SimpleImageBanner.class);
    view = Utils.findRequiredView(source, R.id.mSBAdd, "method 'onViewClicked'");
    mSBAddView = view;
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
    SubscriptionIndexFragment target = this.target;
    // target is nulled on the first unbind, so any second call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSIBanner = null;

    mSBAddView.setOnClickListener(null);
    mSBAddView = null;
  }
}
