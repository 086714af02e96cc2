/*
 * Binds the back button, header views, share card parts, the look-up-all link and the share button
 * from the inflated layout into the fragment. Clicks on the three clickable views go to its
 * onViewClicked. The constructor finds every view up front, so a layout lacking any of these ids
 * fails at bind time rather than later. unbind releases the fields and listeners and may run only
 * once; the fragment must not use these fields afterwards.
 */
package com.calnovo.mall.fragment.share;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * @describe 分享二维码
 */

public class ShareQRCodeFragment_ViewBinding implements Unbinder {
  private ShareQRCodeFragment target;

  /**
   * Clickable views are also held here as plain Views, so unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View backView;
  private View lookUpAllView;
  private View shareView;

  @UiThread
  public ShareQRCodeFragment_ViewBinding(final ShareQRCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View and kept for its listener, then cast to
    // the field type. castView fails if the layout uses a different class for that id.
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
    backView = view;
    // All three listeners forward to the same onViewClicked, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and typed in one step, since no listener needs the plain
    // View.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", RadiusImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.mIvGender, "field 'mIvGender'", AppCompatImageView.class);
    target.mRlShare = Utils.findRequiredViewAsType(source, R.id.mRlShare, "field 'mRlShare'", XUIRelativeLayout.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.mTvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.mTvInviteCode, "field 'mTvInviteCode'", AppCompatTextView.class);
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.mIvQRCode, "field 'mIvQRCode'", AppCompatImageView.class);
    target.mTvMineTeamTitle = Utils.findRequiredViewAsType(source, R.id.mTvMineTeamTitle, "field 'mTvMineTeamTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mTvLookUpAll, "field 'mTvLookUpAll' and method 'onViewClicked'");
    target.mTvLookUpAll = Utils.castView(view, R.id.mTvLookUpAll, "field 'mTvLookUpAll'", AppCompatTextView.class);
    lookUpAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMineTeamCount = Utils.findRequiredViewAsType(source, R.id.mTvMineTeamCount, "field 'mTvMineTeamCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mSBShare, "field 'mSBShare' and method 'onViewClicked'");
    target.mSBShare = Utils.castView(view, R.id.mSBShare, "field 'mSBShare'", SuperButton.class);
    shareView = view;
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
    ShareQRCodeFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released view tree be collected while the fragment object lives
    // on.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mLlTop = null;
    target.mIvHead = null;
    target.mIvGender = null;
    target.mRlShare = null;
    target.mTvNickName = null;
    target.mTvInviteCode = null;
    target.mIvQRCode = null;
    target.mTvMineTeamTitle = null;
    target.mTvLookUpAll = null;
    target.mTvMineTeamCount = null;
    target.mSBShare = null;

    // Listeners are removed as well, because each anonymous listener holds the fragment and would
    // otherwise keep it reachable from the views.
    backView.setOnClickListener(null);
    backView = null;
    lookUpAllView.setOnClickListener(null);
    lookUpAllView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
