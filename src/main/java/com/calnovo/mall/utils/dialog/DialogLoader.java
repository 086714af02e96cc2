/*
 * Builds and immediately shows AlertDialogs through one shared instance reached by getInstance.
 * The shorter showConfirmDialog passes a null title to the full one. The full one makes the dialog
 * non-cancelable, so it closes only through one of its two buttons, and returns the shown Dialog
 * so the caller can dismiss it.
 */
package com.calnovo.mall.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 对话框加载器
 */
public final class DialogLoader {

    /**
     * Eagerly created singleton; the class holds no state, so every caller shares the same object.
     */
    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    /**
     * 确认对话框（必须选择一项，不可取消）
     */
    public Dialog showConfirmDialog(Context context, String title, String content,
                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener) {
        // show() creates and displays the dialog in one step, so the caller gets back a dialog
        // that is already on screen.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public Dialog showConfirmDialog(Context context, String content,
                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener) {
        return showConfirmDialog(context, null, content, positiveText, positiveListener, negativeText, negativeListener);
    }
}
