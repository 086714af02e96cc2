// Stand-in for XUI's TitleBar (the real library is not served): a code-built bar with a left back
// icon and a centred title.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.xuexiang.xui.utils.DensityUtils;

public class TitleBar extends LinearLayout {
    private final AppCompatImageView mLeft;
    private final TextView mTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        // Attributes reach only LinearLayout here; the title and icon attributes XUI's TitleBar
        // reads from XML are ignored, so the title comes only from setTitle.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int h = DensityUtils.dp2px(48);
        mLeft = new AppCompatImageView(context);
        mLeft.setScaleType(AppCompatImageView.ScaleType.CENTER);
        mLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(mLeft, h, h);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine();
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(mTitle, new LayoutParams(0, h, 1));
        // Keeps the title centred against the left icon.
        addView(new android.view.View(context), h, h);
    }

    public TitleBar setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public TitleBar setLeftImageResource(int resId) {
        mLeft.setImageResource(resId);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener l) {
        mLeft.setOnClickListener(l);
        return this;
    }

    public TitleBar setTypeface(Typeface typeface) {
        mTitle.setTypeface(typeface);
        return this;
    }

    /** Immersive: pads the bar below a see-through status bar. */
    public TitleBar setImmersive(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, immersive && id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
        return this;
    }
}
