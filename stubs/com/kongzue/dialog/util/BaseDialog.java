// Stand-in for Kongzue DialogV3's BaseDialog (the real library is not served): the shown dialog
// and its dismissal.
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {

    /** Where the dialog sits; DEFAULT is centred. */
    public enum ALIGN {
        DEFAULT
    }

    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
