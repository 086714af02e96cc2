// Stand-in for XUtil's BarUtils (the real library is not served): status bar room for top bars.
package com.xuexiang.xutil.display;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class BarUtils {

    /** Moves view's content below the status bar, growing a fixed-height view by the same amount. */
    public static void addPaddingTopEqualStatusBarHeight(View view) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? res.getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }
}
