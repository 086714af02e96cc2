// Stand-in for XUI's TabControlView (the real library is not served): a row of tab titles, taken
// from the layout's android:entries array; the first is selected at start.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabControlView extends LinearLayout {

    public interface OnTabSelectionChangedListener {
        void newSelection(String selectedTitle, String oldTitle);
    }

    private OnTabSelectionChangedListener mListener;
    private TextView mSelected;

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] titles = a.getTextArray(0);
        a.recycle();
        if (titles == null) return;
        for (CharSequence title : titles) {
            TextView tab = new TextView(context);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select((TextView) v));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            style(tab, false);
        }
        mSelected = (TextView) getChildAt(0);
        style(mSelected, true);
    }

    public void setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        mListener = listener;
    }

    private void select(TextView tab) {
        if (tab == mSelected) return;
        TextView old = mSelected;
        style(old, false);
        style(tab, true);
        mSelected = tab;
        if (mListener != null) mListener.newSelection(tab.getText().toString(), old.getText().toString());
    }

    private static void style(TextView tab, boolean selected) {
        tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
