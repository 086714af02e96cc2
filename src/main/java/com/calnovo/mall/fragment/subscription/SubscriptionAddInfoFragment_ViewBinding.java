/*
 * Connects a SubscriptionAddInfoFragment to its layout. The constructor finds each required view
 * by id and stores it in the fragment's fields. It then attaches click listeners that route three
 * groups of ids to onViewClicked, onSubmitClicked and onPayTypeClicked. Every view given a
 * listener is kept in clickViews so unbind can detach them all. unbind clears the fragment's
 * fields and listeners, and calling it a second time throws.
 */
package com.calnovo.mall.fragment.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of a SubscriptionAddInfoFragment and routes the clicks to onViewClicked (product,
 * contracts, amount, upload, bank details), onSubmitClicked (submit) and onPayTypeClicked (payment
 * rows and boxes).
 */
public class SubscriptionAddInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings are already
   * released, which is how unbind detects a repeated call.
   */
  private SubscriptionAddInfoFragment target;

  /**
   * The views that received a click listener through listen, in binding order. mTvTransferAccount
   * has no field in the fragment, so this list is its only reference after binding.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public SubscriptionAddInfoFragment_ViewBinding(final SubscriptionAddInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view is not of the
    // given class. The layout and the fragment's fields must therefore stay in step.
    target.mIvProductPic = Utils.findRequiredViewAsType(source, R.id.mIvProductPic, "field 'mIvProductPic'", AppCompatImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.mTvProductTitle, "field 'mTvProductTitle'", AppCompatTextView.class);
    target.mTvProductDescription = Utils.findRequiredViewAsType(source, R.id.mTvProductDescription, "field 'mTvProductDescription'", AppCompatTextView.class);
    target.mTvProductFinalPrice = Utils.findRequiredViewAsType(source, R.id.mTvProductFinalPrice, "field 'mTvProductFinalPrice'", AppCompatTextView.class);
    target.mBtnSureSubmit = Utils.findRequiredViewAsType(source, R.id.mBtnSureSubmit, "field 'mBtnSureSubmit'", Button.class);
    target.mLlProductSalesContract = Utils.findRequiredViewAsType(source, R.id.mLlProductSalesContract, "field 'mLlProductSalesContract'", LinearLayout.class);
    target.mLlProductManagerContract = Utils.findRequiredViewAsType(source, R.id.mLlProductManagerContract, "field 'mLlProductManagerContract'", LinearLayout.class);
    target.mTvSignSalesStatus = Utils.findRequiredViewAsType(source, R.id.mTvSignSalesStatus, "field 'mTvSignSalesStatus'", AppCompatTextView.class);
    target.mTvSignManagerStatus = Utils.findRequiredViewAsType(source, R.id.mTvSignManagerStatus, "field 'mTvSignManagerStatus'", AppCompatTextView.class);
    target.mCbWeChat = Utils.findRequiredViewAsType(source, R.id.mCbWeChat, "field 'mCbWeChat'", CheckBox.class);
    target.mCbAli = Utils.findRequiredViewAsType(source, R.id.mCbAli, "field 'mCbAli'", CheckBox.class);
    target.mTvCountText = Utils.findRequiredViewAsType(source, R.id.mTvCountText, "field 'mTvCountText'", AppCompatTextView.class);
    target.mSBSubtract = Utils.findRequiredViewAsType(source, R.id.mSBSubtract, "field 'mSBSubtract'", SuperButton.class);
    target.mSBPlus = Utils.findRequiredViewAsType(source, R.id.mSBPlus, "field 'mSBPlus'", SuperButton.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", AppCompatTextView.class);
    target.mCbTransferAccount = Utils.findRequiredViewAsType(source, R.id.mCbTransferAccount, "field 'mCbTransferAccount'", CheckBox.class);
    target.mLlWeChatPayment = Utils.findRequiredViewAsType(source, R.id.mLlWeChatPayment, "field 'mLlWeChatPayment'", LinearLayout.class);
    target.mLlWeAliPayment = Utils.findRequiredViewAsType(source, R.id.mLlWeAliPayment, "field 'mLlWeAliPayment'", LinearLayout.class);
    target.mLlTransferAccount = Utils.findRequiredViewAsType(source, R.id.mLlTransferAccount, "field 'mLlTransferAccount'", LinearLayout.class);
    target.mLlTransferAccountUpload = Utils.findRequiredViewAsType(source, R.id.mLlTransferAccountUpload, "field 'mLlTransferAccountUpload'", LinearLayout.class);
    target.mIvUploadPic = Utils.findRequiredViewAsType(source, R.id.mIvUploadPic, "field 'mIvUploadPic'", AppCompatImageView.class);
    // One listener instance is shared by the six views below, and onViewClicked tells them apart
    // by v.getId(). Debouncing drops a second click that arrives before the first has been
    // handled.
    DebouncingOnClickListener clicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // mTvTransferAccount is the one id here that is clicked but never stored in a fragment field.
    // Adding a new clickable view for onViewClicked means adding its id to this array.
    for (int id : new int[]{R.id.mIvUploadPic, R.id.mLlProductSalesContract, R.id.mLlProductManagerContract, R.id.mSBSubtract, R.id.mSBPlus, R.id.mTvTransferAccount}) {
      listen(source, id, "method 'onViewClicked'", clicked);
    }
    // The submit button gets its own listener so that it reaches onSubmitClicked instead of
    // onViewClicked.
    listen(source, R.id.mBtnSureSubmit, "method 'onSubmitClicked'", new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked(v);
      }
    });
    DebouncingOnClickListener payClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayTypeClicked(v);
      }
    };
    // For each payment way, both the row and its check box go to onPayTypeClicked. Tapping either
    // one is handled by the same method, which must branch on the id.
    for (int id : new int[]{R.id.mLlWeChatPayment, R.id.mCbWeChat, R.id.mLlWeAliPayment, R.id.mCbAli, R.id.mLlTransferAccount, R.id.mCbTransferAccount}) {
      listen(source, id, "method 'onPayTypeClicked'", payClicked);
    }
  }

  /**
   * Finds a required view, attaches the listener and records the view for unbind. The who text
   * names the target method in the error raised when the id is missing from the layout.
   */
  private void listen(View source, int id, String who, View.OnClickListener listener) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(listener);
    clickViews.add(view);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAddInfoFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProductPic = null;
    target.mTvProductTitle = null;
    target.mTvProductDescription = null;
    target.mTvProductFinalPrice = null;
    target.mBtnSureSubmit = null;
    target.mLlProductSalesContract = null;
    target.mLlProductManagerContract = null;
    target.mTvSignSalesStatus = null;
    target.mTvSignManagerStatus = null;
    target.mCbWeChat = null;
    target.mCbAli = null;
    target.mTvCountText = null;
    target.mSBSubtract = null;
    target.mSBPlus = null;
    target.mTvAmount = null;
    target.mCbTransferAccount = null;
    target.mLlWeChatPayment = null;
    target.mLlWeAliPayment = null;
    target.mLlTransferAccount = null;
    target.mLlTransferAccountUpload = null;
    target.mIvUploadPic = null;

    // The listeners are removed so the views no longer hold the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list drops the view references too, so this binding holds no views after
    // unbind.
    clickViews.clear();
  }
}
