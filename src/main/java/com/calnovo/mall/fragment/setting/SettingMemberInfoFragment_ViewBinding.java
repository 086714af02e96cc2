/*
 * Connects the personal-info fragment to its layout. It stores eight required views in the
 * fragment's fields. The avatar, nickname and verification rows get debounced click listeners, and
 * each one calls onViewClicked. unbind nulls those fields and detaches the three listeners;
 * calling it a second time throws.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class SettingMemberInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private SettingMemberInfoFragment target;

  /**
   * Saved so unbind can detach this row's listener after the fragment's field has been nulled.
   */
  private View viewHead;

  private View viewNickName;

  private View viewVerify;

  @UiThread
  public SettingMemberInfoFragment_ViewBinding(final SettingMemberInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source,R.id.mIvHead, "field 'mIvHead'", RadiusImageView.class);
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source,R.id.mLlHead, "field 'mLlHead' and method 'onViewClicked'");
    target.mLlHead = Utils.castView(view,R.id.mLlHead, "field 'mLlHead'", XUIAlphaLinearLayout.class);
    viewHead = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled; the fragment then sorts taps by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source,R.id.mTvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source,R.id.mLlNickName, "field 'mLlNickName' and method 'onViewClicked'");
    target.mLlNickName = Utils.castView(view,R.id.mLlNickName, "field 'mLlNickName'", XUIAlphaLinearLayout.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source,R.id.mTvMobile, "field 'mTvMobile'", AppCompatTextView.class);
    // The mobile row is bound but gets no click listener, so tapping it does nothing.
    target.mLlMobile = Utils.findRequiredViewAsType(source,R.id.mLlMobile, "field 'mLlMobile'", LinearLayout.class);
    target.mTvVerifyStatus = Utils.findRequiredViewAsType(source,R.id.mTvVerifyStatus, "field 'mTvVerifyStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source,R.id.mLlVerify, "field 'mLlVerify' and method 'onViewClicked'");
    target.mLlVerify = Utils.castView(view,R.id.mLlVerify, "field 'mLlVerify'", XUIAlphaLinearLayout.class);
    viewVerify = view;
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
    SettingMemberInfoFragment target = this.target;
    // Checked before any field is touched, so a repeated call fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mLlHead = null;
    target.mTvNickName = null;
    target.mLlNickName = null;
    target.mTvMobile = null;
    target.mLlMobile = null;
    target.mTvVerifyStatus = null;
    target.mLlVerify = null;

    // Removing the listeners means the rows no longer hold a reference to the fragment after
    // unbind.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
  }
}
