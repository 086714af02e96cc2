/*
 * Shows or hides the soft keyboard for an EditText through xutil's KeyboardUtils after a 100 ms
 * post. autoShowRequestFocusSoftInput asks for the keyboard only when it is not already visible,
 * then focuses the field. The focus request runs at once, before the delayed show.
 */
package com.calnovo.mall.utils.assist;

import android.app.Activity;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Focus is requested right away, so the field is focused by the time the 100 ms show runs.
     */
    public static void autoShowRequestFocusSoftInput(Activity activity, EditText editText) {
        if (!com.xuexiang.xutil.system.KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.showKeyboard(editText);
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> com.xuexiang.xutil.system.KeyboardUtils.showSoftInput(editText), 100);
    }

    /**
     * A null field is ignored, and the hide request waits 100 ms on the field's message queue.
     */
    public static void hideKeyBoard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> com.xuexiang.xutil.system.KeyboardUtils.hideSoftInput(editText), 100);
    }

}
