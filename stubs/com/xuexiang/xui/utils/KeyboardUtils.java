// Stand-in for XUI's KeyboardUtils (the real library is not served).
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

public final class KeyboardUtils {
    /** False for the back key, so an onKeyDown built on it swallows back presses. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
