/*
 * Binds the photo preview fragment to its layout. The constructor looks up five required views by
 * id and stores them in the fragment's fields. It also sends taps on the back and delete icons to
 * the fragment's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.preview.view.PhotoViewPager;

public class SettingFeedbackPhotoViewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private SettingFeedbackPhotoViewFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has been nulled.
   */
  private View viewTvBack;

  private View viewTvDelete;

  @UiThread
  public SettingFeedbackPhotoViewFragment_ViewBinding(
      final SettingFeedbackPhotoViewFragment target, View source) {
    this.target = target;

    View view;
    target.mPhotoViewPager = Utils.findRequiredViewAsType(source,R.id.mPhotoViewPager, "field 'mPhotoViewPager'", PhotoViewPager.class);
    // Throws if the id is not in the layout; the description text goes into the error message.
    view = Utils.findRequiredView(source,R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view,R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
    viewTvBack = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.mTvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source,R.id.mTvDelete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view,R.id.mTvDelete, "field 'mTvDelete'", XUIAlphaImageView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source,R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFeedbackPhotoViewFragment target = this.target;
    // A second unbind fails here instead of failing on a null view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoViewPager = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvDelete = null;
    target.mLlTop = null;

    // The saved views are used because the matching fragment fields were nulled just above.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
