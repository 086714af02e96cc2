// Stand-in for XUI's ValidatorEditText (the real library is not served): the app only reads its
// text (the code field), so a plain EditText.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ValidatorEditText extends EditText {
    public ValidatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
