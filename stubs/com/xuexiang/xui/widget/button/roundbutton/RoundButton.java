// Stand-in for XUI's RoundButton (the real library is not served): a button whose plain colour
// background is drawn as a pill.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(((ColorDrawable) getBackground()).getColor());
            pill.setCornerRadius(Float.MAX_VALUE / 2);
            setBackground(pill);
        }
    }
}
