package com.calnovo.mall.fragment.member;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs saveAreaData with the state built in initAreaData. Slots 0, 1 and 2 must stay fragment,
 * province list and join point.
 */
public class MemberAddressEditFragment$AjcClosure1 extends AroundClosure {
    public MemberAddressEditFragment$AjcClosure1(Object[] states) {
        super(states);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberAddressEditFragment.saveAreaData((MemberAddressEditFragment) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
