/*
 * Binds MessageCenterFragment's one StatefulLayout field on construction and clears it in unbind.
 * A layout without the mLLStateLayout id makes the constructor throw.
 */
package com.calnovo.mall.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 消息中心
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.mLLStateLayout = Utils.findRequiredViewAsType(source, R.id.mLLStateLayout, "field 'mLLStateLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    // unbind may run once; a second call throws because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLStateLayout = null;
  }
}
