/*
 * Binds MainActivity's pager and tab bar fields from the given root view and clears them again on
 * unbind. Both lookups are required, so a layout missing either id fails at bind time. unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.calnovo.mall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.tab.jptab.JPTabBar;
import com.calnovo.mall.widget.viewpager.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mJpTabBar = Utils.findRequiredViewAsType(source, R.id.mJpTabBar, "field 'mJpTabBar'", JPTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mJpTabBar = null;
  }
}
