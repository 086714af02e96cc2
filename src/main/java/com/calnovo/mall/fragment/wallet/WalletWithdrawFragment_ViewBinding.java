/*
 * Connects WalletWithdrawFragment to its layout: the constructor looks up each view by id, stores
 * it in the fragment's fields, and gives the six clickable views listeners that all call
 * onViewClicked. The clickable views are also kept here so unbind can remove their listeners.
 * Calls must come in order: construct once with the inflated root, then unbind once; unbind clears
 * the fragment's view fields and this binding's own references.
 */
package com.calnovo.mall.fragment.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.edittext.CustomEditText;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WalletWithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private WalletWithdrawFragment target;

  /**
   * These six view references exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View viewAddZfbAccount;

  private View viewChooseZfbAccount;

  private View viewAddBankAccount;

  private View viewChooseBankAccount;

  private View viewSure;

  private View viewChooseWithdrawType;

  @UiThread
  public WalletWithdrawFragment_ViewBinding(final WalletWithdrawFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or has a different view type,
    // so a layout change breaks binding at creation rather than at first use.
    target.mEtWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.mEtWithdrawMoney, "field 'mEtWithdrawMoney'", CustomEditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mTvBalance, "field 'mTvBalance'", AppCompatTextView.class);
    target.mTvWithdrawType = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawType, "field 'mTvWithdrawType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mLlAddZfbAccount, "field 'mLlAddZfbAccount' and method 'onViewClicked'");
    target.mLlAddZfbAccount = Utils.castView(view, R.id.mLlAddZfbAccount, "field 'mLlAddZfbAccount'", XUIAlphaLinearLayout.class);
    viewAddZfbAccount = view;
    // The debouncing listener drops a click that arrives while another click is being handled, so
    // a rapid double tap on submit does not start the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvZfbName = Utils.findRequiredViewAsType(source, R.id.mTvZfbName, "field 'mTvZfbName'", AppCompatTextView.class);
    target.mTvZfbAccount = Utils.findRequiredViewAsType(source, R.id.mTvZfbAccount, "field 'mTvZfbAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mLlChooseZfbAccount, "field 'mLlChooseZfbAccount' and method 'onViewClicked'");
    target.mLlChooseZfbAccount = Utils.castView(view, R.id.mLlChooseZfbAccount, "field 'mLlChooseZfbAccount'", XUIAlphaLinearLayout.class);
    viewChooseZfbAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlAddBankAccount, "field 'mLlAddBankAccount' and method 'onViewClicked'");
    target.mLlAddBankAccount = Utils.castView(view, R.id.mLlAddBankAccount, "field 'mLlAddBankAccount'", XUIAlphaLinearLayout.class);
    viewAddBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.mIvBankLogo, "field 'mIvBankLogo'", AppCompatImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.mTvBankName, "field 'mTvBankName'", AppCompatTextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.mTvBankAccount, "field 'mTvBankAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mLlChooseBankAccount, "field 'mLlChooseBankAccount' and method 'onViewClicked'");
    target.mLlChooseBankAccount = Utils.castView(view, R.id.mLlChooseBankAccount, "field 'mLlChooseBankAccount'", XUIAlphaLinearLayout.class);
    viewChooseBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSBSure, "field 'mSBSure' and method 'onViewClicked'");
    target.mSBSure = Utils.castView(view, R.id.mSBSure, "field 'mSBSure'", SuperButton.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a listener only; the fragment has no field for it, so it is not cleared in
    // unbind beyond detaching its listener.
    view = Utils.findRequiredView(source, R.id.mLlChooseWithdrawType, "method 'onViewClicked'");
    viewChooseWithdrawType = view;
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
    WalletWithdrawFragment target = this.target;
    // A second unbind throws, since the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any delayed work in the fragment that
    // still touches them would meet nulls.
    target.mEtWithdrawMoney = null;
    target.mTvBalance = null;
    target.mTvWithdrawType = null;
    target.mLlAddZfbAccount = null;
    target.mTvZfbName = null;
    target.mTvZfbAccount = null;
    target.mLlChooseZfbAccount = null;
    target.mLlAddBankAccount = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvBankAccount = null;
    target.mLlChooseBankAccount = null;
    target.mSBSure = null;

    // Removing the listeners stops clicks from reaching the fragment once the fields above are
    // null.
    viewAddZfbAccount.setOnClickListener(null);
    viewAddZfbAccount = null;
    viewChooseZfbAccount.setOnClickListener(null);
    viewChooseZfbAccount = null;
    viewAddBankAccount.setOnClickListener(null);
    viewAddBankAccount = null;
    viewChooseBankAccount.setOnClickListener(null);
    viewChooseBankAccount = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewChooseWithdrawType.setOnClickListener(null);
    viewChooseWithdrawType = null;
  }
}
