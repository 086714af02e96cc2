// Stand-in for XUtil's ResUtils (the real library is not served): the app's resources.
package com.xuexiang.xutil.resource;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    public static String getString(int id) {
        return XUtil.getContext().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(XUtil.getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(XUtil.getContext(), id);
    }

    public static String[] getStringArray(int id) {
        return XUtil.getContext().getResources().getStringArray(id);
    }

}
