// Stand-in for XUtil's AppUtils (the real library is not served): app version and foreground state.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    /** The app's version name. */
    public static String getAppVersionName() {
        Context ctx = XUtil.getContext();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the app is in the foreground. */
    public static boolean isAppForeground() {
        return XUtil.isForeground();
    }
}
