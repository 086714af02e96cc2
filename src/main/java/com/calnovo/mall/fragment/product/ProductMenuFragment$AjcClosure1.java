package com.calnovo.mall.fragment.product;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductMenuFragment$AjcClosure1  extends AroundClosure {

    public ProductMenuFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state ;
        // Reads state in the order onViewClicked builds it: fragment, view, join point. It returns
        // null because the handler is void.
        ProductMenuFragment.handleViewClick((ProductMenuFragment)state[0] , (View)state[1] , (JoinPoint)state[2] );
        return null;
    }
}
