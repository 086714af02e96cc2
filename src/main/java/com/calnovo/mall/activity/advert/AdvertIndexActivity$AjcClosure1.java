package com.calnovo.mall.activity.advert;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertIndexActivity$AjcClosure1 extends AroundClosure {
    public AdvertIndexActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Unpacks state in the order onViewClicked built it, and returns null because the body is
        // void.
        Object[] state = this.state;
        AdvertIndexActivity.onViewClickedBody((AdvertIndexActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
