// Stand-in for XUI's StatefulLayout (the real library is not served): shows its children (content)
// or, in their place, a centred message with an optional action (empty/error states).
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class StatefulLayout extends LinearLayout {
    private LinearLayout mState;
    private TextView mMessage, mAction;
    private final List<View> mHidden = new ArrayList<>();

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the content. */
    public void showContent() {
        if (mState != null) mState.setVisibility(GONE);
        for (View v : mHidden) v.setVisibility(VISIBLE);
        mHidden.clear();
    }

    /** Empty state with a message. */
    public void showEmpty(String message) {
        showError(message, null, null);
    }

    /** Error state; a tap on the message retries. */
    public void showError(String message, OnClickListener retry) {
        showError(message, null, retry);
        mMessage.setOnClickListener(retry);
    }

    /** State with a message and an action text that runs click. */
    public void showError(String message, String action, OnClickListener click) {
        if (mState == null) {
            mState = new LinearLayout(getContext());
            mState.setOrientation(VERTICAL);
            mState.setGravity(Gravity.CENTER);
            mMessage = new TextView(getContext());
            mMessage.setGravity(Gravity.CENTER);
            mMessage.setTextColor(Color.GRAY);
            mAction = new TextView(getContext());
            int p = DensityUtils.dp2px(12);
            mAction.setPadding(p, p, p, p);
            mState.addView(mMessage);
            mState.addView(mAction);
            addView(mState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mState && v.getVisibility() == VISIBLE) {
                v.setVisibility(GONE);
                mHidden.add(v);
            }
        }
        mMessage.setText(message);
        mMessage.setOnClickListener(null);
        mAction.setText(action);
        mAction.setVisibility(action == null ? GONE : VISIBLE);
        mAction.setOnClickListener(click);
        mState.setVisibility(VISIBLE);
    }
}
