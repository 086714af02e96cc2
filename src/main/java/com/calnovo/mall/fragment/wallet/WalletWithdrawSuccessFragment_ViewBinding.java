/*
 * Butter Knife view binding for the withdrawal success fragment. The constructor looks up each of
 * the eight text views by id in the source view and assigns it to the matching fragment field.
 * unbind nulls those fields and drops the target, so it can succeed only once per binding.
 */
package com.calnovo.mall.fragment.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;

public class WalletWithdrawSuccessFragment_ViewBinding implements Unbinder {
  private WalletWithdrawSuccessFragment target;

  @UiThread
  public WalletWithdrawSuccessFragment_ViewBinding(WalletWithdrawSuccessFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not an AppCompatTextView, and the quoted field name appears in that error.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", AppCompatTextView.class);
    target.mTvArriveTips = Utils.findRequiredViewAsType(source, R.id.mTvArriveTips, "field 'mTvArriveTips'", AppCompatTextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.mTvServiceFee, "field 'mTvServiceFee'", AppCompatTextView.class);
    target.mTvApplyDate = Utils.findRequiredViewAsType(source, R.id.mTvApplyDate, "field 'mTvApplyDate'", AppCompatTextView.class);
    target.mTvWithdrawAccountTitle = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawAccountTitle, "field 'mTvWithdrawAccountTitle'", AppCompatTextView.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawAccount, "field 'mTvWithdrawAccount'", AppCompatTextView.class);
    target.mTvWithdrawOrderTitle = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawOrderTitle, "field 'mTvWithdrawOrderTitle'", AppCompatTextView.class);
    target.mTvWithdrawOrder = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawOrder, "field 'mTvWithdrawOrder'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawSuccessFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so the binding no longer holds the
    // fragment, even while its views are being released.
    this.target = null;

    target.mTvMoney = null;
    target.mTvArriveTips = null;
    target.mTvServiceFee = null;
    target.mTvApplyDate = null;
    target.mTvWithdrawAccountTitle = null;
    target.mTvWithdrawAccount = null;
    target.mTvWithdrawOrderTitle = null;
    target.mTvWithdrawOrder = null;
  }
}
