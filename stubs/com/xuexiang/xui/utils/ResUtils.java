// Stand-in for XUI's ResUtils (the real library is not served): resources of the application context.
package com.xuexiang.xui.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    public static String getString(int id) {
        return XUI.getContext().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(XUI.getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(XUI.getContext(), id);
    }
}
