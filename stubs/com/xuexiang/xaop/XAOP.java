// Stand-in for XAOP's entry class (the real library is not served): init(app) tracks the current
// activity for @Permission requests; the Application may set a listener for denied permissions.
package com.xuexiang.xaop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

public final class XAOP {
    private static Activity sCurrent;
    private static OnPermissionDeniedListener sDeniedListener;

    public interface OnPermissionDeniedListener {
        void onDenied(List<String> permissionsDenied);
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { sCurrent = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { sCurrent = a; }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { if (sCurrent == a) sCurrent = null; }
        });
    }

    public static void setOnPermissionDeniedListener(OnPermissionDeniedListener listener) {
        sDeniedListener = listener;
    }

    public static Activity getCurrentActivity() {
        return sCurrent;
    }

    public static void onPermissionDenied(List<String> denied) {
        if (sDeniedListener != null) sDeniedListener.onDenied(denied);
    }

    /** Proceeds outside the woven call, rethrowing checked throwables unchecked. */
    public static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
