/*
 * Looks up the PDF view in the inflated layout and stores it in the contract info fragment's
 * mPDFView; unbind clears it again and may run only once, since a repeat call throws
 * IllegalStateException.
 */
package com.calnovo.mall.fragment.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.pdfview.PDFView;

public class SubscriptionOrderForMineContractInfoFragment_ViewBinding implements Unbinder {
  private SubscriptionOrderForMineContractInfoFragment target;

  @UiThread
  public SubscriptionOrderForMineContractInfoFragment_ViewBinding(
      SubscriptionOrderForMineContractInfoFragment target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.mPDFView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionOrderForMineContractInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the fragment's download completion sees no PDF view and returns without
    // showing the saved file.
    target.mPDFView = null;
  }
}
