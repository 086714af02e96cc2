package com.calnovo.mall.fragment.pay;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayKeyBoardFragment$AjcClosure1 extends AroundClosure {
  public PayKeyBoardFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts rely on the slot order set in onViewClicked: fragment, view, join point.
    PayKeyBoardFragment.onViewClicked_aroundBody0((PayKeyBoardFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
