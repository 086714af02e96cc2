// Stand-in for XUI's LoadingDialog (the real library is not served): a small box with an icon over
// a spinner.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.xuexiang.xui.utils.DensityUtils;

public class LoadingDialog extends Dialog {
    private final ImageView mIcon;

    public LoadingDialog(Context context) {
        super(context);
        // The box holds only an icon and a spinner; unlike XUI's LoadingDialog, this stub shows no
        // message text.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int p = DensityUtils.dp2px(16);
        box.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.dp2px(8));
        box.setBackground(bg);
        mIcon = new ImageView(context);
        mIcon.setVisibility(View.GONE);
        int s = DensityUtils.dp2px(40);
        box.addView(mIcon, s, s);
        box.addView(new ProgressBar(context));
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows an icon above the spinner. */
    public LoadingDialog setLoadingIcon(int iconRes) {
        mIcon.setImageResource(iconRes);
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }
}
