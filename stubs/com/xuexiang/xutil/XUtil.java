// Stand-in for XUtil's XUtil (the real library is not served): keeps the application context and
// the open activities, so the app can reach its context, find the top activity and exit.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class XUtil {

    private static Application sApp;
    // Open activities, oldest first.
    private static final List<Activity> sActivities = new ArrayList<>();
    private static int sStarted;

    public static void init(Application app) {
        // A new application starts with no activities (under Robolectric, one per test).
        sApp = app;
        sActivities.clear();
        sStarted = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                sActivities.add(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
                sStarted++;
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
                sStarted--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                sActivities.remove(a);
            }
        });
    }

    /** The application context. */
    public static Context getContext() {
        return sApp;
    }

    /** The newest open activity, or null. */
    public static Activity topActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /** Whether any of the app's activities is on screen. */
    public static boolean isForeground() {
        return sStarted > 0;
    }

    /** Exits the app by finishing every open activity. */
    public static void exitApp() {
        for (Activity a : new ArrayList<>(sActivities)) {
            a.finish();
        }
    }
}
