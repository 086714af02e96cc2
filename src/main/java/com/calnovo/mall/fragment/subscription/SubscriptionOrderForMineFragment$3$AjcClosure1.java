package com.calnovo.mall.fragment.subscription;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Carries the arguments of one onItemChildClick call through to onItemChildClickBody.
 */
public class SubscriptionOrderForMineFragment$3$AjcClosure1 extends AroundClosure {
  public SubscriptionOrderForMineFragment$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Reads the stored state and ignores args. The indexes must match the array built in
    // onItemChildClick: listener, adapter, view, boxed position, join point.
    Object[] state = this.state;
    SubscriptionOrderForMineFragment$3.onItemChildClickBody(
        (SubscriptionOrderForMineFragment$3) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}
