/*
 * Binds the about fragment's image view from the inflated layout and clears it again on unbind.
 * The lookup throws if the id is missing or the view is of another type.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;

public class SettingAboutDmFragment_ViewBinding implements Unbinder {
  private SettingAboutDmFragment target;

  @UiThread
  public SettingAboutDmFragment_ViewBinding(SettingAboutDmFragment target, View source) {
    this.target = target;

    target.mIvAboutMhdm = Utils.findRequiredViewAsType(source, R.id.mIvAboutMhdm, "field 'mIvAboutMhdm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutDmFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAboutMhdm = null;
  }
}
