// Stand-in for XUI's ClearEditText (the real library is not served): shows a clear icon while
// focused and non-empty; tapping it empties the field.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class ClearEditText extends EndIconEditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refresh() {
        setEndIcon(hasFocus() && length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0);
    }

    @Override
    void onEndIconClick() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        refresh();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        refresh();
    }
}
