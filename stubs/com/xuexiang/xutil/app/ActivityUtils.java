// Stand-in for XUtil's ActivityUtils (the real library is not served): starts activities from
// the top activity, or from the application context in a new task when none is open.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;

public final class ActivityUtils {

    /** Starts cls. */
    public static void startActivity(Class<? extends Activity> cls) {
        start(new Intent(XUtil.getContext(), cls));
    }

    /** Starts cls with one Serializable extra. */
    public static void startActivity(Class<? extends Activity> cls, String key, Serializable value) {
        start(new Intent(XUtil.getContext(), cls).putExtra(key, value));
    }

    /** Starts intent from activity. */
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    private static void start(Intent intent) {
        Context from = XUtil.topActivity();
        if (from == null) {
            from = XUtil.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
