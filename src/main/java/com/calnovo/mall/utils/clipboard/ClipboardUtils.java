/*
 * Shared singleton that reads the clipboard and, while the app is in the foreground, opens a
 * search dialog with the text. Integers and text equal to the value saved under
 * "key_clipboard_content" are skipped. That saved value is written whenever the app copies text
 * itself, so its own copies do not trigger the dialog.
 */
package com.calnovo.mall.utils.clipboard;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.utils.MMKVUtils;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;

public class ClipboardUtils {

    private volatile static ClipboardUtils instance;

    private ClipboardUtils() {
    }

    public static ClipboardUtils getInstance() {
        if (instance == null) {
            synchronized (ClipboardUtils.class) {
                if (instance == null) {
                    instance = new ClipboardUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the result of the latest read; "" means nothing usable.
     */
    private String mContent = "";

    public void readClipContent() {
        mContent = "";
        // Any exception while reading leaves mContent as "".
        try {
            CharSequence clipContent = com.xuexiang.xutil.system.ClipboardUtils.getText();
            if (clipContent != null && clipContent.length() > 0) {
                mContent = clipContent.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCopyClipContent(String clipContent) {
        // A null or empty value is stored as "", so the equality check in jumpToClipDialog still
        // works.
        MMKVUtils.put("key_clipboard_content", ObjectUtils.isEmpty(clipContent) ? "" : clipContent);
        com.xuexiang.xutil.system.ClipboardUtils.copyText(clipContent);
    }

    public void jumpToClipDialog(BaseActivity mainActivity) {
        readClipContent();
        // Example: the text "12345" is skipped as an integer; "shoes" opens the dialog unless
        // "shoes" was the last value copied by the app.
        if (ObjectUtils.isNotEmpty(mContent)
                && !StringUtils.isInteger(mContent)
                && !mContent.equals(MMKVUtils.getString("key_clipboard_content", ""))
                && mainActivity != null) {

            if (AppUtils.isAppForeground()) {
                AppAssistUtils.showSearchDialog(mainActivity, mContent);
                // Clearing both the clipboard and the saved value keeps the same text from
                // reopening the dialog.
                setCopyClipContent("");
                mContent = "";
            }
        }
    }
}
