/*
 * Binds the contact-service fragment's logo, name, address and mobile views. Clicks on the mobile
 * label go through a DebouncingOnClickListener to the fragment's onViewClicked. That label is the
 * only view with a listener, so it alone is kept in mobileView for unbind to detach.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;

public class SettingContractServiceFragment_ViewBinding implements Unbinder {
  private SettingContractServiceFragment target;

  private View mobileView;

  @UiThread
  public SettingContractServiceFragment_ViewBinding(SettingContractServiceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.mIvLogo, "field 'mIvLogo'", AppCompatImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.mTvCompanyName, "field 'mTvCompanyName'", AppCompatTextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.mTvCompanyAddress, "field 'mTvCompanyAddress'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTvCompanyMobile, "field 'mTvCompanyMobile' and method 'onViewClicked'");
    target.mTvCompanyMobile = Utils.castView(view, R.id.mTvCompanyMobile, "field 'mTvCompanyMobile'", AppCompatTextView.class);
    mobileView = view;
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
    SettingContractServiceFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvCompanyName = null;
    target.mTvCompanyAddress = null;
    target.mTvCompanyMobile = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the fragment.
    mobileView.setOnClickListener(null);
    mobileView = null;
  }
}
