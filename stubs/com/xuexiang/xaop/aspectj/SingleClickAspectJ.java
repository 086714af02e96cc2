// Stand-in for XAOP's SingleClickAspectJ (the real library is not served): around advice for
// @SingleClick, called by the app's hand-woven join points.
package com.xuexiang.xaop.aspectj;

import android.os.SystemClock;
import android.view.View;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Skips a call when the same View object was clicked less than value() milliseconds before; a call
 * with no View argument always proceeds.
 */
public class SingleClickAspectJ {
    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();
    private int mLastView;
    private long mLastTime;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view != null) {
            long now = SystemClock.elapsedRealtime();
            int id = System.identityHashCode(view);
            if (id == mLastView && now - mLastTime < singleClick.value()) {
                return;
            }
            mLastView = id;
            mLastTime = now;
        }
        joinPoint.proceed();
    }
}
