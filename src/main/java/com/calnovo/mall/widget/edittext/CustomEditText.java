/*
 * Adds nothing to AppCompatEditText beyond the constructor used when the view is inflated from
 * XML.
 */
package com.calnovo.mall.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框（提现金额等）
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
