// Stand-in for XUtil's KeyboardUtils (the real library is not served): the soft keyboard.
package com.xuexiang.xutil.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /** Whether the soft keyboard is showing over activity. */
    public static boolean isSoftInputVisible(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.isVisible(WindowInsets.Type.ime());
    }

    /** Focuses view and shows the keyboard for it. */
    public static void showSoftInput(View view) {
        view.requestFocus();
        imm(view).showSoftInput(view, 0);
    }

    /** Hides the keyboard from view's window. */
    public static void hideSoftInput(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
