package com.calnovo.mall.fragment.subscription;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscriptionOrderForMineFragment$AjcClosure1 extends AroundClosure {
  public SubscriptionOrderForMineFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Uses the stored state, in the order fragment, view, joinPoint, as built in onViewClicked.
    // args is ignored.
    Object[] state = this.state;
    SubscriptionOrderForMineFragment.onViewClickedBody(
        (SubscriptionOrderForMineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
