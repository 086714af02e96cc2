// Stand-in for XUI's CountDownButtonHelper (the real library is not served): disables a button and
// counts its text down once a second, then restores it.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {
    private final TextView mButton;
    private final int mSeconds;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public CountDownButtonHelper(TextView button, int seconds) {
        mButton = button;
        mSeconds = seconds;
    }

    /** Starts the countdown. */
    public void start() {
        if (mTimer == null) mText = mButton.getText();
        recycle();
        mButton.setEnabled(false);
        mTimer = new CountDownTimer(mSeconds * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                mButton.setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
    }

    /** Stops the countdown and gives the button back its text. */
    public void cancel() {
        recycle();
        if (mText != null) mButton.setText(mText);
        mButton.setEnabled(true);
    }

    /** Stops the timer, leaving the button as it is (the page is going away). */
    public void recycle() {
        if (mTimer != null) mTimer.cancel();
        mTimer = null;
    }
}
