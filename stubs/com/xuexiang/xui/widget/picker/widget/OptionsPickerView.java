// Stand-in for XUI's OptionsPickerView (the real library is not served): a bottom dialog with up to
// three linked NumberPicker columns (item text is its toString()).
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Shows a bottom dialog of up to three NumberPicker columns, where changing a column refills the
 * columns to its right from the nested lists. Unlike XUI's wheel picker, the builder's item colour
 * and text size take effect only from API 29, because NumberPicker has no setters for them below
 * that level.
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(button(android.R.string.cancel, v -> mDialog.dismiss()));
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button(android.R.string.ok, v -> {
            if (!builder.listener.onOptionsSelect(v, mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue())) {
                mDialog.dismiss();
            }
        }));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(builder.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(builder.textColor);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp, builder.context.getResources().getDisplayMetrics()));
            }
            mPickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mPickers[2].setVisibility(builder.thirdLevel ? View.VISIBLE : View.GONE);
        mPickers[0].setOnValueChangedListener((p, o, n) -> linkFrom(0));
        mPickers[1].setOnValueChangedListener((p, o, n) -> linkFrom(1));
        root.addView(wheels);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.outsideCancelable);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(int text, View.OnClickListener l) {
        TextView b = new TextView(mBuilder.context);
        b.setText(text);
        int p = DensityUtils.dp2px(16);
        b.setPadding(p, p, p, p);
        b.setOnClickListener(l);
        return b;
    }

    /** Sets the three levels: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        fill(0, options1, mBuilder.option1);
        fill(1, options2.get(mPickers[0].getValue()), mBuilder.option2);
        fill(2, level3(), mBuilder.option3);
    }

    private List<?> level3() {
        List<? extends List<?>> cities = mOptions3.get(mPickers[0].getValue());
        return mPickers[1].getValue() < cities.size() ? cities.get(mPickers[1].getValue()) : Collections.emptyList();
    }

    private void linkFrom(int level) {
        if (level == 0) fill(1, mOptions2.get(mPickers[0].getValue()), 0);
        fill(2, level3(), 0);
    }

    private void fill(int level, List<?> items, int selected) {
        NumberPicker p = mPickers[level];
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(selected < names.length ? selected : 0);
    }

    /** Shows the picker. */
    public void show() {
        mDialog.show();
    }
}
