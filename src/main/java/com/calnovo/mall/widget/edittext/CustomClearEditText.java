/*
 * Adds nothing to ClearEditText beyond the two-argument constructor, so it can be declared in XML
 * under this name.
 */
package com.calnovo.mall.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.edittext.ClearEditText;

/**
 * 带清除图标的输入框：获得焦点且有内容时显示，点击清空（即 XUI 的 ClearEditText）
 */
public class CustomClearEditText extends ClearEditText {

    public CustomClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
