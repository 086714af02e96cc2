package com.calnovo.mall.fragment.product;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds {fragment, view, joinPoint} in the order built in onViewClicked. run ignores its args and
 * calls handleClick with that stored state.
 */
public class ProductSearchResultFragment$AjcClosure1 extends AroundClosure {
  public ProductSearchResultFragment$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    ProductSearchResultFragment productSearchResultFragment = (ProductSearchResultFragment)this.state[0];
    ProductSearchResultFragment.handleClick(productSearchResultFragment, (View)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}
