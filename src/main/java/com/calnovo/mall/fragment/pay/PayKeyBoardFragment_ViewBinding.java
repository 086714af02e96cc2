/*
 * Binds PayKeyBoardFragment's views from its layout: the close icon, the amount and fee texts, the
 * six password boxes and the keyboard RecyclerView. Only the close icon gets a click listener,
 * which forwards to the fragment's onViewClicked. unbind nulls every field and detaches that
 * listener, and may run only once.
 */
package com.calnovo.mall.fragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;

/**
 * 自定义键盘支付
 */
public class PayKeyBoardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private PayKeyBoardFragment target;

  /**
   * Kept so unbind can remove the close listener after the fragment's mIvClose field has been
   * nulled.
   */
  private View viewClose;

  @UiThread
  public PayKeyBoardFragment_ViewBinding(final PayKeyBoardFragment target, View source) {
    this.target = target;

    View view;
    // A layout without mIvClose makes this throw, with a message naming both the field and the
    // onViewClicked method bound to it.
    view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", AppCompatImageView.class);
    viewClose = view;
    // A close tap is debounced by this listener first and then checked again by SingleClickAspectJ
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", AppCompatTextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.mTvServiceFee, "field 'mTvServiceFee'", AppCompatTextView.class);
    // The six boxes are bound one by one; the fragment gathers them into its passwordViews array
    // in digit order.
    target.mTvPass1 = Utils.findRequiredViewAsType(source, R.id.mTvPass1, "field 'mTvPass1'", AppCompatTextView.class);
    target.mTvPass2 = Utils.findRequiredViewAsType(source, R.id.mTvPass2, "field 'mTvPass2'", AppCompatTextView.class);
    target.mTvPass3 = Utils.findRequiredViewAsType(source, R.id.mTvPass3, "field 'mTvPass3'", AppCompatTextView.class);
    target.mTvPass4 = Utils.findRequiredViewAsType(source, R.id.mTvPass4, "field 'mTvPass4'", AppCompatTextView.class);
    target.mTvPass5 = Utils.findRequiredViewAsType(source, R.id.mTvPass5, "field 'mTvPass5'", AppCompatTextView.class);
    target.mTvPass6 = Utils.findRequiredViewAsType(source, R.id.mTvPass6, "field 'mTvPass6'", AppCompatTextView.class);
    target.mRecyclerGridKeyboard = Utils.findRequiredViewAsType(source, R.id.mRecyclerGridKeyboard, "field 'mRecyclerGridKeyboard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayKeyBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvMoney = null;
    target.mTvServiceFee = null;
    target.mTvPass1 = null;
    target.mTvPass2 = null;
    target.mTvPass3 = null;
    target.mTvPass4 = null;
    target.mTvPass5 = null;
    target.mTvPass6 = null;
    target.mRecyclerGridKeyboard = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
