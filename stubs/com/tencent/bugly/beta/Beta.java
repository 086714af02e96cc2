// Stand-in for Tencent Bugly's upgrade service (a hosted service, not to be had here): it knows of
// no newer version, so a check only logs that the app is up to date.
package com.tencent.bugly.beta;

import android.util.Log;

public final class Beta {

    public static void checkUpgrade() {
        Log.i("Beta", "checkUpgrade: no newer version");
    }
}
