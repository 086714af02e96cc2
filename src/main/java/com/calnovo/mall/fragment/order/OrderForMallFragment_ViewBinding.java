/*
 * Binds OrderForMallFragment's StatefulLayout on construction and nulls it in unbind. A layout
 * missing mLLStateLayout makes the constructor throw.
 */
package com.calnovo.mall.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 商城订单
 */
public class OrderForMallFragment_ViewBinding implements Unbinder {
  private OrderForMallFragment target;

  @UiThread
  public OrderForMallFragment_ViewBinding(OrderForMallFragment target, View source) {
    this.target = target;

    target.mLLStateLayout = Utils.findRequiredViewAsType(source, R.id.mLLStateLayout, "field 'mLLStateLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderForMallFragment target = this.target;
    // Guards against a second unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLStateLayout = null;
  }
}
