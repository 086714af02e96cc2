/*
 * Wires IdentifyVerifyCodeFragment to its layout. The constructor looks up each required view in
 * source, casts it and stores it in a field of the fragment, and hooks three clickable views to
 * the fragment's onViewClicked. unbind undoes this exactly once: it nulls those fields and
 * detaches the listeners. The private View fields exist only so that unbind can reach the
 * clickable views again.
 */
package com.calnovo.mall.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class IdentifyVerifyCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null afterwards marks the bindings
   * as released, which a second unbind call detects.
   */
  private IdentifyVerifyCodeFragment target;

  /**
   * Kept for each click-listener view so unbind can still detach the listener after the matching
   * fragment field has been nulled.
   */
  private View mBtnGetVerifyCodeView;

  private View mSBNextView;

  private View mTvProtocolView;

  @UiThread
  public IdentifyVerifyCodeFragment_ViewBinding(final IdentifyVerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    // The phone field is bound from layout id R.id.mCEMobile, so field name and id differ; a
    // missing view or a wrong type makes the lookup throw, and the quoted text names the field in
    // the message.
    target.mCEPhone = Utils.findRequiredViewAsType(source, R.id.mCEMobile, "field 'mCEPhone'", ClearEditText.class);
    target.mCEValidator = Utils.findRequiredViewAsType(source, R.id.mCEValidator, "field 'mCEValidator'", ValidatorEditText.class);
    target.mCEinViteCode= Utils.findRequiredViewAsType(source, R.id.mCEinViteCode, "field 'mCEinViteCode'", CustomClearEditText.class);
    // Clickable views are first found as a plain View so that the same reference can be cast for
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode'", RoundButton.class);
    mBtnGetVerifyCodeView = view;
    // The debouncing listener drops a repeated click that arrives before it resets, then passes
    // the view to the fragment, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlValidator = Utils.findRequiredViewAsType(source, R.id.mRlValidator, "field 'mRlValidator'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSBNext, "field 'mSBNext' and method 'onViewClicked'");
    target.mSBNext = Utils.castView(view, R.id.mSBNext, "field 'mSBNext'", SuperButton.class);
    mSBNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mTvProtocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.mTvProtocol, "field 'mTvProtocol'", AppCompatTextView.class);
    mTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlProtocol = Utils.findRequiredViewAsType(source, R.id.mLlProtocol, "field 'mLlProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyVerifyCodeFragment target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching views whose bindings are already gone.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCEPhone = null;
    target.mCEValidator = null;
    target.mCEinViteCode= null;
    target.mBtnGetVerifyCode = null;
    target.mRlValidator = null;
    target.mSBNext = null;
    target.mTvTitle = null;
    target.mTvProtocol = null;
    target.mLlProtocol = null;

    // The listeners capture the fragment through target, so removing them stops the views from
    // holding it after unbind.
    mBtnGetVerifyCodeView.setOnClickListener(null);
    mBtnGetVerifyCodeView = null;
    mSBNextView.setOnClickListener(null);
    mSBNextView = null;
    mTvProtocolView.setOnClickListener(null);
    mTvProtocolView = null;
  }
}
