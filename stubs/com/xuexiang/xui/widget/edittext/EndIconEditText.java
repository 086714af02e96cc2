// Part of the stand-in for XUI's edit texts (the real library is not served): an EditText with a
// tappable icon at its end.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

abstract class EndIconEditText extends EditText {
    EndIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the icon with this id at the end, or none for 0. */
    void setEndIcon(int iconRes) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], iconRes == 0 ? null : getContext().getDrawable(iconRes), d[3]);
    }

    abstract void onEndIconClick();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon != null && event.getX() >= getWidth() - getPaddingEnd() - icon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) onEndIconClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
