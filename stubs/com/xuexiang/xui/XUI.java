// Stand-in for XUI's XUI entry class (the real library is not served): app context and default typeface.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public final class XUI {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    /** The application context; falls back to the running application when init was not called. */
    public static Context getContext() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("XUI.init(app) was not called", e);
            }
        }
        return sApp;
    }

    /** The default typeface. */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
