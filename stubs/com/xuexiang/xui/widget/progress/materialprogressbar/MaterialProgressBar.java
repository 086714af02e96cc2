// Stand-in for XUI's MaterialProgressBar (the real library is not served): a platform ProgressBar.
package com.xuexiang.xui.widget.progress.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
