/*
 * Binds AdvertIndexActivity's image and jump views and routes their clicks into onViewClicked
 * through DebouncingOnClickListener. Each view is kept in its own field so unbind can remove the
 * listeners as well as clear the activity's fields. unbind throws if called a second time, because
 * target is already null.
 */
package com.calnovo.mall.activity.advert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class AdvertIndexActivity_ViewBinding implements Unbinder {
  private AdvertIndexActivity target;

  private View ivImgView;

  private View tvJumpView;

  @UiThread
  public AdvertIndexActivity_ViewBinding(AdvertIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description names both the field and the
    // method that depend on that view.
    view = Utils.findRequiredView(source, R.id.mIvImg, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.mIvImg, "field 'mIvImg'", ImageView.class);
    ivImgView = view;
    // Clicks pass through ButterKnife's debouncing listener first, then through the SingleClick
    // aspect inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvJump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.mTvJump, "field 'mTvJump'", XUIAlphaTextView.class);
    tvJumpView = view;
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
    AdvertIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvJump = null;

    // Removing the listeners drops the anonymous listeners' hold on the former target.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
