package com.calnovo.mall.fragment.member;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for onViewClicked. state holds the fragment, the view and the join point, in that
 * order.
 */
public class MemberAddressFragment$AjcClosure1 extends AroundClosure {
    public MemberAddressFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        // Reads state filled by onViewClicked, not the run arguments.
        MemberAddressFragment.handleViewClicked((MemberAddressFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
