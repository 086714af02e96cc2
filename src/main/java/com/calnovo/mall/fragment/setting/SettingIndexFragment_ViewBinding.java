/*
 * Connects the settings fragment to its layout. It looks up eight required views by id and stores
 * them in the fragment's fields. It also gives four of them (account safety, message switch, cache
 * and logout) debounced click listeners, and each listener calls the fragment's onViewClicked.
 * unbind clears the fields and the listeners; it may run only once, and a second call throws.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class SettingIndexFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private SettingIndexFragment target;

  /**
   * Each clickable view is saved here so unbind can remove its listener after the fragment fields
   * are nulled.
   */
  private View viewAccountSafe;

  private View viewCache;

  private View viewMessage;

  private View viewLogout;

  @UiThread
  public SettingIndexFragment_ViewBinding(final SettingIndexFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source,R.id.mLlAccountSafe, "field 'mLlAccountSafe' and method 'onViewClicked'");
    target.mLlAccountSafe = Utils.castView(view,R.id.mLlAccountSafe, "field 'mLlAccountSafe'", XUIAlphaLinearLayout.class);
    viewAccountSafe = view;
    // Every listener calls the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.SBMessage, "field 'SBMessage' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a SwitchButton.
    target.SBMessage = Utils.castView(view,R.id.SBMessage, "field 'SBMessage'", SwitchButton.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are only assigned and need no cleanup beyond nulling the field.
    target.mLlMessageNotify = Utils.findRequiredViewAsType(source,R.id.mLlMessageNotify, "field 'mLlMessageNotify'", LinearLayout.class);
    target.mTvCache = Utils.findRequiredViewAsType(source,R.id.mTvCache, "field 'mTvCache'", AppCompatTextView.class);
    view = Utils.findRequiredView(source,R.id.mLlCache, "field 'mLlCache' and method 'onViewClicked'");
    target.mLlCache = Utils.castView(view,R.id.mLlCache, "field 'mLlCache'", XUIAlphaLinearLayout.class);
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source,R.id.mTvVersion, "field 'mTvVersion'", AppCompatTextView.class);
    target.mLlVersion = Utils.findRequiredViewAsType(source,R.id.mLlVersion, "field 'mLlVersion'", LinearLayout.class);
    view = Utils.findRequiredView(source,R.id.mTvLogout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view,R.id.mTvLogout, "field 'mTvLogout'", XUIAlphaTextView.class);
    viewLogout = view;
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
    SettingIndexFragment target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing and fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAccountSafe = null;
    target.SBMessage = null;
    target.mLlMessageNotify = null;
    target.mTvCache = null;
    target.mLlCache = null;
    target.mTvVersion = null;
    target.mLlVersion = null;
    target.mTvLogout = null;

    // Removing the listeners means the views no longer hold a reference to the fragment after
    // unbind.
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
