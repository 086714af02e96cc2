// Stand-in for XUI's XUILinearLayout (the real library is not served): a plain LinearLayout (the radius/shadow
// styling comes only from layout attributes, which this app's code never sets).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout {
    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
