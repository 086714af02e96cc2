// Stand-in for XUI's XUIRelativeLayout (the real library is not served): a plain RelativeLayout (the radius/shadow
// styling comes only from layout attributes, which this app's code never sets).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XUIRelativeLayout extends RelativeLayout {
    public XUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
