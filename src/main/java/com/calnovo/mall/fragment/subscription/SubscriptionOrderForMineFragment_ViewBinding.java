/*
 * Connects SubscriptionOrderForMineFragment to its inflated layout. The constructor fills the four
 * bound fields and sends buy-button clicks to onViewClicked, and unbind clears the fields and the
 * listener.
 */
package com.calnovo.mall.fragment.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SubscriptionOrderForMineFragment_ViewBinding
  implements Unbinder
{
  /**
   * Set to null by unbind, and a second unbind detects the null and throws.
   */
  private SubscriptionOrderForMineFragment target;
  private View immediatelyBuyView;
  
  @UiThread
  public SubscriptionOrderForMineFragment_ViewBinding(final SubscriptionOrderForMineFragment target, View source)
  {
    this.target = target;
    target.mTabLayout = ((WeTabLayout)Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", WeTabLayout.class));
    target.mViewPager = ((ViewPager)Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class));
    // findRequiredView throws when the id is missing. The description string names the field and
    // the method, so the error says what was expected.
    View view = Utils.findRequiredView(source, R.id.mSBImmediatelyBuy, "field 'mSBImmediatelyBuy' and method 'onViewClicked'");
    target.mSBImmediatelyBuy = ((SuperButton)Utils.castView(view, R.id.mSBImmediatelyBuy, "field 'mSBImmediatelyBuy'", SuperButton.class));
    this.immediatelyBuyView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, before
    // onViewClicked adds its own SingleClick check.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNoData = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.mLlNoData, "field 'mLlNoData'", LinearLayout.class));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    SubscriptionOrderForMineFragment localTarget = this.target;
    // Only one unbind is allowed, and a second call fails here.
    if (localTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localTarget.mTabLayout = null;
    localTarget.mViewPager = null;
    localTarget.mSBImmediatelyBuy = null;
    localTarget.mLlNoData = null;
    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    this.immediatelyBuyView.setOnClickListener(null);
    this.immediatelyBuyView = null;
  }
}
