// Stand-in for XUI's TitleUtils (the real library is not served).
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

public final class TitleUtils {
    /** Puts a title bar with the given title and back action at the top of root. */
    public static TitleBar a(ViewGroup root, String title, View.OnClickListener leftClick) {
        TitleBar bar = new TitleBar(root.getContext()).setTitle(title).setLeftClickListener(leftClick);
        root.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }
}
