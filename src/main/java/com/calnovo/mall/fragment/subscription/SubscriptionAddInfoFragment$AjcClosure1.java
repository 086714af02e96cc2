package com.calnovo.mall.fragment.subscription;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscriptionAddInfoFragment$AjcClosure1 extends AroundClosure {
  public SubscriptionAddInfoFragment$AjcClosure1(Object[] objects) {
    super(objects);
  }

  @Override
  public Object run(Object[] args) {
    // The state order (fragment, view, join point) is the one packed by onViewClicked.
    Object[] state = this.state;
    SubscriptionAddInfoFragment.handleViewClick((SubscriptionAddInfoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
