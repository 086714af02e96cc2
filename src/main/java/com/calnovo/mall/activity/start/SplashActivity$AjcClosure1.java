package com.calnovo.mall.activity.start;

import org.aspectj.runtime.internal.AroundClosure;

public class SplashActivity$AjcClosure1 extends AroundClosure {
    public SplashActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is {activity, joinPoint}, as requestPermission built it.
        ((SplashActivity) this.state[0]).requestPermissionBody();
        return null;
    }
}
