// Stand-in for XUI's GravityEnum (the real library is not served): text alignment of dialog parts.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
