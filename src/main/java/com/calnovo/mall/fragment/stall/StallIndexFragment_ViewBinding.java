/*
 * Binds the single view field of StallIndexFragment for ButterKnife. The constructor looks up
 * mLLStateLayout by id in the given root view, and unbind clears both that field and the stored
 * target.
 */
package com.calnovo.mall.fragment.stall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class StallIndexFragment_ViewBinding implements Unbinder {
  private StallIndexFragment target;

  @UiThread
  public StallIndexFragment_ViewBinding(StallIndexFragment target, View source) {
    this.target = target;

    // The view is required, so a missing id or a wrong type fails here instead of leaving the
    // field null.
    target.mLLStateLayout = Utils.findRequiredViewAsType(source, R.id.mLLStateLayout, "field 'mLLStateLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StallIndexFragment target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLStateLayout = null;
  }
}
