package com.calnovo.mall.fragment.member;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleClick with the state built in onViewClicked. Slots 0, 1 and 2 must stay fragment,
 * view and join point.
 */
public class MemberAddressEditFragment$AjcClosure3 extends AroundClosure {
    public MemberAddressEditFragment$AjcClosure3(Object[] states) {
        super(states);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberAddressEditFragment.handleClick((MemberAddressEditFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
