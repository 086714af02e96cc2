// Stand-in for XUtil's DensityUtils (the real library is not served).
package com.xuexiang.xutil.display;

import android.content.res.Resources;

public final class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
