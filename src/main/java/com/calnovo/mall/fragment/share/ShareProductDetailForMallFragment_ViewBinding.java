/*
 * Wires the share-content view, the title and link check boxes and the recycler view found under a
 * source view into the fragment's fields. It also routes clicks on the copy and share-picture
 * buttons to the fragment's onViewClicked. The constructor does every lookup at once, and unbind
 * reverses it. unbind may run only once per binding, because it clears target and throws on a
 * second call.
 */
package com.calnovo.mall.fragment.share;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;

/**
 * @describe 商城分享
 */

public class ShareProductDetailForMallFragment_ViewBinding implements Unbinder {
  private ShareProductDetailForMallFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed here.
   */
  private View copyShareContentView;
  private View sharePicView;

  @UiThread
  public ShareProductDetailForMallFragment_ViewBinding(final ShareProductDetailForMallFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSTVShareContent = Utils.findRequiredViewAsType(source, R.id.mSTVShareContent, "field 'mSTVShareContent'", SuperTextView.class);
    target.mCbShowTitle = Utils.findRequiredViewAsType(source, R.id.mCbShowTitle, "field 'mCbShowTitle'", CheckBox.class);
    target.mCbShowLink = Utils.findRequiredViewAsType(source, R.id.mCbShowLink, "field 'mCbShowLink'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSBCopyShareContent, "method 'onViewClicked'");
    copyShareContentView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSBSharePic, "method 'onViewClicked'");
    sharePicView = view;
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
    ShareProductDetailForMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above instead of
    // touching released views.
    this.target = null;

    target.mSTVShareContent = null;
    target.mCbShowTitle = null;
    target.mCbShowLink = null;
    target.mRecyclerView = null;

    copyShareContentView.setOnClickListener(null);
    copyShareContentView = null;
    sharePicView.setOnClickListener(null);
    sharePicView = null;
  }
}
