package com.calnovo.mall.fragment.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingSetPayPasswordAgainFragment$AjcClosure1 extends AroundClosure {
    public SettingSetPayPasswordAgainFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array built in onViewClicked; its order this, view, join point must match
        // the casts here.
        Object[] state = this.state;
        SettingSetPayPasswordAgainFragment.onViewClicked_aroundBody0((SettingSetPayPasswordAgainFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
