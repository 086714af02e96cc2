package com.calnovo.mall.fragment.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingSetPayPasswordFragment$AjcClosure1 extends AroundClosure {
    public SettingSetPayPasswordFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array built in onViewClicked; its order this, view, join point must match
        // these casts.
        Object[] state = this.state;
        SettingSetPayPasswordFragment.onViewClicked_aroundBody0((SettingSetPayPasswordFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
