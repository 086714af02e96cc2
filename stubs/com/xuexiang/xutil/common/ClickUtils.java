// Stand-in for XUtil's ClickUtils (the real library is not served): press twice to exit.
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {

    public interface OnClick2ExitListener {
        /** First press: ask for a second one. */
        void onRetry();

        /** Second press within the interval: exit. */
        void onExit();
    }

    private static long sLastPress = -1;

    public static void exitBy2Click(long intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (sLastPress >= 0 && now - sLastPress < intervalMillis) {
            sLastPress = -1;
            listener.onExit();
        } else {
            sLastPress = now;
            listener.onRetry();
        }
    }
}
