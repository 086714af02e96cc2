/*
 * ButterKnife binding for BindMobileFragment. The constructor fills the fragment's phone, invite
 * code, verification code and password fields and its code button. It then sends clicks on the
 * code button and the sure button through one debouncing listener to onViewClicked. unbind clears
 * those fields and both listeners, and it may run only once.
 */
package com.calnovo.mall.fragment.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;

/**
 * Binds the views of BindMobileFragment and sends the code and sure clicks to its onViewClicked.
 */
public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;
  private View mBtnGetVerifyCodeView;
  private View mSBSureView;

  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;
    // The field mCEPhone is bound to the view with id mCEMobile. findRequiredViewAsType throws if
    // the id is missing or the view has another type, and the error message names the field.
    target.mCEPhone = Utils.findRequiredViewAsType(source, R.id.mCEMobile, "field 'mCEPhone'", ClearEditText.class);
    target.mCEinViteCode = Utils.findRequiredViewAsType(source, R.id.mCEinViteCode, "field 'mCEinViteCode'", ClearEditText.class);
    target.mCEValidator = Utils.findRequiredViewAsType(source, R.id.mCEValidator, "field 'mCEValidator'", ValidatorEditText.class);
    target.mCEPwd = Utils.findRequiredViewAsType(source, R.id.mCEPwd, "field 'mCEPwd'", PasswordEditText.class);
    // The debouncing listener drops a tap that comes too soon after one that is still being
    // handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // The code button is kept both as a typed field on the fragment and as a raw view here, so
    // unbind can remove its listener.
    mBtnGetVerifyCodeView = Utils.findRequiredView(source, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(mBtnGetVerifyCodeView, R.id.mBtnGetVerifyCode, "field 'mBtnGetVerifyCode'", RoundButton.class);
    mBtnGetVerifyCodeView.setOnClickListener(click);
    // The sure button has no field on the fragment; its view is kept only so unbind can clear its
    // listener.
    mSBSureView = Utils.findRequiredView(source, R.id.mSBSure, "method 'onViewClicked'");
    mSBSureView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mCEPhone = null;
    target.mCEinViteCode = null;
    target.mCEValidator = null;
    target.mCEPwd = null;
    target.mBtnGetVerifyCode = null;
    // The listener captured the target given to the constructor, so the calls below are what stop
    // further clicks from reaching the fragment.
    target = null;
    mBtnGetVerifyCodeView.setOnClickListener(null);
    mSBSureView.setOnClickListener(null);
  }
}
