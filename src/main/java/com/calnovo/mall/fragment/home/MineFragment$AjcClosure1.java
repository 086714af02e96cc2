package com.calnovo.mall.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs when it proceeds. It unpacks the state built in onViewClicked and calls
 * handleViewClick.
 */
public class MineFragment$AjcClosure1 extends AroundClosure {
    public MineFragment$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes must match the array built in onViewClicked: 0 fragment, 1 view, 2 join point.
        Object[] closureState = this.state;
        MineFragment fragment = (MineFragment) closureState[0];
        View view = (View) closureState[1];
        MineFragment.handleViewClick(fragment, view, (JoinPoint) closureState[2]);
        return null;
    }
}
