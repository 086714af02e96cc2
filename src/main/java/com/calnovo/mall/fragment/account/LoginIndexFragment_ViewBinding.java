/*
 * Binds LoginIndexFragment's view fields from the layout and routes clicks on eight views to its
 * onViewClicked. The constructor looks each view up in source, then casts and assigns it. For each
 * clickable view it also keeps the plain View in a private field and sets a debouncing listener.
 * unbind runs once: it nulls the fragment's fields and then detaches every listener through those
 * kept views.
 */
package com.calnovo.mall.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class LoginIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses that to reject a second call.
   */
  private LoginIndexFragment target;

  private View mBtnGetVerifyCodeView;

  private View mTvForgotPwdView;

  private View mSBLoginView;

  private View mSBRegisterView;

  private View mIvWeChatLoginView;

  private View mTvProtocolView;

  private View mTvBackView;

  /**
   * The privacy-protocol view has no field in the fragment, so this kept reference is the only way
   * unbind reaches it.
   */
  private View mTvPrivacyProtocolView;

  @UiThread
  public LoginIndexFragment_ViewBinding(final LoginIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mTabControlView = Utils.findRequiredViewAsType(source, R.id.mTabControlView, "field 'mTabControlView'", TabControlView.class);
    // The phone field comes from layout id R.id.mCEMobile, not from an id named after the field. A
    // missing view or a wrong type throws, with the quoted field name in the message.
    target.mCEPhone = Utils.findRequiredViewAsType(source, R.id.mCEMobile, "field 'mCEPhone'", ClearEditText.class);
    target.mCEPwd = Utils.findRequiredViewAsType(source, R.id.mCEPwd, "field 'mCEPwd'", PasswordEditText.class);
    target.mCEValidator = Utils.findRequiredViewAsType(source, R.id.mCEValidator, "field 'mCEValidator'", ValidatorEditText.class);
    // For each clickable view, the same View object is cast into the fragment field, kept here and
    // given the listener, so unbind can detach the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode'", RoundButton.class);
    mBtnGetVerifyCodeView = view;
    // The listener captures the final target parameter and forwards the view, letting
    // onViewClicked choose the action by id; repeated clicks before the debounce resets are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlValidator = Utils.findRequiredViewAsType(source, R.id.mRlValidator, "field 'mRlValidator'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvForgotPwd, "field 'mTvForgotPwd' and method 'onViewClicked'");
    target.mTvForgotPwd = Utils.castView(view, R.id.mTvForgotPwd, "field 'mTvForgotPwd'", XUIAlphaTextView.class);
    mTvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSBLogin, "field 'mSBLogin' and method 'onViewClicked'");
    target.mSBLogin = Utils.castView(view, R.id.mSBLogin, "field 'mSBLogin'", SuperButton.class);
    mSBLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSBRegister, "field 'mSBRegister' and method 'onViewClicked'");
    target.mSBRegister = Utils.castView(view, R.id.mSBRegister, "field 'mSBRegister'", XUIAlphaTextView.class);
    mSBRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvWeChatLogin, "field 'mIvWeChatLogin' and method 'onViewClicked'");
    target.mIvWeChatLogin = Utils.castView(view, R.id.mIvWeChatLogin, "field 'mIvWeChatLogin'", AppCompatImageView.class);
    mIvWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvProtocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.mTvProtocol, "field 'mTvProtocol'", AppCompatTextView.class);
    mTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", AppCompatImageView.class);
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", LinearLayout.class);
    // Looked up only for its click handler; the quoted text names just the method because the
    // fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.mTvPrivacyProtocol, "method 'onViewClicked'");
    mTvPrivacyProtocolView = view;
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
    LoginIndexFragment target = this.target;
    // Calling unbind a second time fails here rather than touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Thirteen fields are cleared, the same thirteen the constructor assigned.
    target.mTabControlView = null;
    target.mCEPhone = null;
    target.mCEPwd = null;
    target.mCEValidator = null;
    target.mBtnGetVerifyCode = null;
    target.mRlValidator = null;
    target.mTvForgotPwd = null;
    target.mSBLogin = null;
    target.mSBRegister = null;
    target.mIvWeChatLogin = null;
    target.mTvProtocol = null;
    target.mTvBack = null;
    target.mLlTop = null;

    // Clearing each listener drops the views' hold on the fragment that the listeners captured.
    // Each kept view is non-null here, because the constructor either sets all eight or throws.
    mBtnGetVerifyCodeView.setOnClickListener(null);
    mBtnGetVerifyCodeView = null;
    mTvForgotPwdView.setOnClickListener(null);
    mTvForgotPwdView = null;
    mSBLoginView.setOnClickListener(null);
    mSBLoginView = null;
    mSBRegisterView.setOnClickListener(null);
    mSBRegisterView = null;
    mIvWeChatLoginView.setOnClickListener(null);
    mIvWeChatLoginView = null;
    mTvProtocolView.setOnClickListener(null);
    mTvProtocolView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
    mTvPrivacyProtocolView.setOnClickListener(null);
    mTvPrivacyProtocolView = null;
  }
}
