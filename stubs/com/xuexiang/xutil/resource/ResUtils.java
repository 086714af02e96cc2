// Stand-in for XUtil's ResUtils (the real library is not served): the app's resources.
package com.xuexiang.xutil.resource;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    public static String getString(int id) {
        return XUtil.b().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(XUtil.b(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(XUtil.b(), id);
    }

    public static String[] getStringArray(int id) {
        return XUtil.b().getResources().getStringArray(id);
    }

    public static String a(int id) {
        return getString(id);
    }

    public static Drawable b(int id) {
        return getDrawable(id);
    }

    public static int c(int id) {
        return getColor(id);
    }

    public static String[] d(int id) {
        return getStringArray(id);
    }
}
