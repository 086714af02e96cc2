/*
 * Keeps one horizontal percentage progress dialog in static fields. showHorizontalProgressDialog
 * replaces any open dialog, setMax records the total, setProgress turns a running count into a
 * percent and optional size text, and cancel dismisses it. setMax must come before setProgress,
 * because progress is ignored while the total is 0 or less.
 */
package com.calnovo.mall.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.format.Formatter;

/**
 * 水平进度对话框（下载用），同一时间只有一个
 */
public final class HProgressDialogUtils {

    private static ProgressDialog sDialog;
    private static boolean sShowSize;
    private static long sMax;

    private HProgressDialogUtils() {
    }

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize, boolean cancelable) {
        // Dismiss any earlier dialog first so only one exists, and reset the total so a size left
        // from a previous download is not used.
        cancel();
        sShowSize = isShowSize;
        sMax = 0;
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setMessage(msg);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setMax(100);
        sDialog.setProgressNumberFormat(null);
        sDialog.show();
    }

    public static void setMax(long max) {
        sMax = max;
    }

    /**
     * 按百分比显示；总大小未知（<=0）时不动
     */
    public static void setProgress(long progress) {
        if (sDialog == null || sMax <= 0) {
            return;
        }
        sDialog.setProgress((int) (progress * 100 / sMax));
        if (sShowSize) {
            Context c = sDialog.getContext();
            sDialog.setProgressNumberFormat(Formatter.formatFileSize(c, progress) + "/" + Formatter.formatFileSize(c, sMax));
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
