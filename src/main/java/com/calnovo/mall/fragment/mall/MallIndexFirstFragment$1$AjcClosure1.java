package com.calnovo.mall.fragment.mall;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the SingleClick aspect proceeds through. state holds the listener, the view and the join
 * point, in the order of closureArgs in onClick.
 */
public class MallIndexFirstFragment$1$AjcClosure1 extends AroundClosure {
    public MallIndexFirstFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MallIndexFirstFragment$1.handleClick((MallIndexFirstFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
