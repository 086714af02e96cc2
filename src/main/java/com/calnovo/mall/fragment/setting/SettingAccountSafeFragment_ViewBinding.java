/*
 * Binds the account-safety fragment's three text views and three row layouts. Each row's click
 * goes through a DebouncingOnClickListener, which drops clicks that come too close together, to
 * the fragment's single onViewClicked. The row views are also kept in fields of their own, so
 * unbind can detach their listeners after the fragment's fields are nulled. The constructor is
 * marked for the UI thread, and unbind may run only once.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class SettingAccountSafeFragment_ViewBinding implements Unbinder {
  private SettingAccountSafeFragment target;

  /**
   * Held only so unbind can remove this row's click listener; loginPasswordView and
   * payPasswordView serve the same purpose for their rows.
   */
  private View mobileView;

  private View loginPasswordView;

  private View payPasswordView;

  @UiThread
  public SettingAccountSafeFragment_ViewBinding(SettingAccountSafeFragment target,
      View source) {
    this.target = target;

    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.mTvMobile, "field 'mTvMobile'", AppCompatTextView.class);
    View view;
    // findRequiredView fails on a missing id, and castView checks the type separately. This lets
    // the same view be stored on the fragment and also given a listener.
    view = Utils.findRequiredView(source, R.id.mLlMobile, "field 'mLlMobile' and method 'onViewClicked'");
    target.mLlMobile = Utils.castView(view, R.id.mLlMobile, "field 'mLlMobile'", XUIAlphaLinearLayout.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows call the same handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvLoginPasswordStatus = Utils.findRequiredViewAsType(source, R.id.mTvLoginPasswordStatus, "field 'mTvLoginPasswordStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mLlLoginPassWord, "field 'mLlLoginPassWord' and method 'onViewClicked'");
    target.mLlLoginPassWord = Utils.castView(view, R.id.mLlLoginPassWord, "field 'mLlLoginPassWord'", XUIAlphaLinearLayout.class);
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPayPasswordStatus = Utils.findRequiredViewAsType(source, R.id.mTvPayPasswordStatus, "field 'mTvPayPasswordStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mLlPayPassWord, "field 'mLlPayPassWord' and method 'onViewClicked'");
    target.mLlPayPassWord = Utils.castView(view, R.id.mLlPayPassWord, "field 'mLlPayPassWord'", XUIAlphaLinearLayout.class);
    payPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountSafeFragment target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mLlMobile = null;
    target.mTvLoginPasswordStatus = null;
    target.mLlLoginPassWord = null;
    target.mTvPayPasswordStatus = null;
    target.mLlPayPassWord = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    mobileView.setOnClickListener(null);
    mobileView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    payPasswordView.setOnClickListener(null);
    payPasswordView = null;
  }
}
