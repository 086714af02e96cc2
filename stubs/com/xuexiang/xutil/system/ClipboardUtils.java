// Stand-in for XUtil's ClipboardUtils (the real library is not served): the system clipboard.
package com.xuexiang.xutil.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.xuexiang.xutil.XUtil;

public final class ClipboardUtils {

    private static ClipboardManager manager() {
        return (ClipboardManager) XUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or null when it holds none. */
    public static CharSequence getText() {
        ClipData clip = manager().getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(XUtil.getContext());
    }
}
