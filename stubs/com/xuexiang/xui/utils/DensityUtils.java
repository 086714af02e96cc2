// Stand-in for XUI's DensityUtils (the real library is not served).
package com.xuexiang.xui.utils;

import android.content.res.Resources;

public final class DensityUtils {
    /** dp to px, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
