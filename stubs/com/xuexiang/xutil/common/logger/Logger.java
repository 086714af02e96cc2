// Stand-in for XUtil's Logger (the real library is not served): writes to logcat.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {

    private static final String TAG = "XUtil";

    /** Debug message. */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /** Info message. */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /** Error message under tag. */
    public static void eTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
