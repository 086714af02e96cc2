package com.calnovo.mall.fragment.mall;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the recommend-image click. state holds the listener, the view and the join point,
 * matching closureArgs.
 */
public class MallIndexFirstFragment$4$1$AjcClosure1 extends AroundClosure {
    public MallIndexFirstFragment$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MallIndexFirstFragment$4$1.handleClick((MallIndexFirstFragment$4$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
