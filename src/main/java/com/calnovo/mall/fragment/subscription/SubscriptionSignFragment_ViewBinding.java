/*
 * Connects a SubscriptionSignFragment to its layout. The constructor assigns eight view fields and
 * gives one shared debouncing listener to four of them, all routed to onViewClicked. unbind
 * removes those listeners through the fields and then nulls every field; calling it a second time
 * throws.
 */
package com.calnovo.mall.fragment.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

/**
 * Binds the views of a SubscriptionSignFragment; the contract name, sign, re-sign and submit clicks
 * go to onViewClicked.
 */
public class SubscriptionSignFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here is what makes a repeated unbind throw.
   */
  private SubscriptionSignFragment target;

  @UiThread
  public SubscriptionSignFragment_ViewBinding(final SubscriptionSignFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The layout must
    // contain every id listed here, with the listed type.
    target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.mTvContractName, "field 'mTvContractName'", XUIAlphaTextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtIdentify = Utils.findRequiredViewAsType(source, R.id.mEtIdentify, "field 'mEtIdentify'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.mEtMobile, "field 'mEtMobile'", EditText.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.mTvSign, "field 'mTvSign'", XUIAlphaTextView.class);
    target.mTvResetSign = Utils.findRequiredViewAsType(source, R.id.mTvResetSign, "field 'mTvResetSign'", XUIAlphaTextView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.mIvSign, "field 'mIvSign'", AppCompatImageView.class);
    target.mBtnSureSubmit = Utils.findRequiredViewAsType(source, R.id.mBtnSureSubmit, "field 'mBtnSureSubmit'", Button.class);
    // One listener serves all four views, so onViewClicked must branch on v.getId() to tell
    // contract name, sign, re-sign and submit apart. Debouncing drops a second click that arrives
    // before the first is handled.
    DebouncingOnClickListener clicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Listeners are set through the fields because every clickable view here is also a field. No
    // separate list of views is needed for unbind.
    target.mTvContractName.setOnClickListener(clicked);
    target.mTvSign.setOnClickListener(clicked);
    target.mTvResetSign.setOnClickListener(clicked);
    target.mBtnSureSubmit.setOnClickListener(clicked);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed before the views are dropped.
    target.mTvContractName.setOnClickListener(null);
    target.mTvSign.setOnClickListener(null);
    target.mTvResetSign.setOnClickListener(null);
    target.mBtnSureSubmit.setOnClickListener(null);
    // Nulling a field before its listener is removed would make the matching
    // setOnClickListener(null) above throw a NullPointerException.
    target.mTvContractName = null;
    target.mEtName = null;
    target.mEtIdentify = null;
    target.mEtMobile = null;
    target.mTvSign = null;
    target.mTvResetSign = null;
    target.mIvSign = null;
    target.mBtnSureSubmit = null;
  }
}
