// Stand-in for XUI's PasswordEditText (the real library is not served): a hidden password with an
// eye icon that toggles showing it.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

public class PasswordEditText extends EndIconEditText {
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setEndIcon(android.R.drawable.ic_menu_view);
    }

    @Override
    void onEndIconClick() {
        setTransformationMethod(getTransformationMethod() instanceof PasswordTransformationMethod ? null : PasswordTransformationMethod.getInstance());
        setSelection(length());
    }
}
