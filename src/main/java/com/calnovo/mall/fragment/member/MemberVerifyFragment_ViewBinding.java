/*
 * Connects a MemberVerifyFragment to its inflated layout. The constructor looks up two
 * CustomClearEditText inputs, two XUIAlphaImageView pickers and a SuperButton, and stores them in
 * the fragment's fields. Clicks on the last three are routed to the fragment's single
 * onViewClicked handler. unbind undoes all of this and may run only once per binding.
 */
package com.calnovo.mall.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * 会员实名提交
 */
public class MemberVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MemberVerifyFragment target;

  /**
   * Each clickable view is also kept here so unbind can still detach its listener after the
   * fragment's fields are nulled.
   */
  private View viewChooseFront;

  private View viewChooseBack;

  private View viewSureSubmit;

  @UiThread
  public MemberVerifyFragment_ViewBinding(final MemberVerifyFragment target, View source) {
    this.target = target;

    View view;
    target.mCERealName = Utils.findRequiredViewAsType(source, R.id.mCERealName, "field 'mCERealName'", CustomClearEditText.class);
    target.mCEIdentify = Utils.findRequiredViewAsType(source, R.id.mCEIdentify, "field 'mCEIdentify'", CustomClearEditText.class);
    // findRequiredView throws, naming this field and method, if the layout lacks the id, so a
    // broken layout fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mIvChooseFront, "field 'mIvChooseFront' and method 'onViewClicked'");
    target.mIvChooseFront = Utils.castView(view, R.id.mIvChooseFront, "field 'mIvChooseFront'", XUIAlphaImageView.class);
    viewChooseFront = view;
    // All three listeners forward to the same onViewClicked, passing the clicked view as its only
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvChooseBack, "field 'mIvChooseBack' and method 'onViewClicked'");
    target.mIvChooseBack = Utils.castView(view, R.id.mIvChooseBack, "field 'mIvChooseBack'", XUIAlphaImageView.class);
    viewChooseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSBSureSubmit, "field 'mSBSureSubmit' and method 'onViewClicked'");
    target.mSBSureSubmit = Utils.castView(view, R.id.mSBSureSubmit, "field 'mSBSureSubmit'", SuperButton.class);
    viewSureSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVerifyFragment target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCERealName = null;
    target.mCEIdentify = null;
    target.mIvChooseFront = null;
    target.mIvChooseBack = null;
    target.mSBSureSubmit = null;

    // Listeners are detached through the views saved in this binding, because the fragment fields
    // were nulled just above.
    viewChooseFront.setOnClickListener(null);
    viewChooseFront = null;
    viewChooseBack.setOnClickListener(null);
    viewChooseBack = null;
    viewSureSubmit.setOnClickListener(null);
    viewSureSubmit = null;
  }
}
