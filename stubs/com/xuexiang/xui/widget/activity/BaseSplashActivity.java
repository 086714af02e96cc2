// Stand-in for XUI's BaseSplashActivity (the real library is not served): a full-screen splash image;
// subclasses run their start logic in onCreateActivity().
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    private ImageView mSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplash = new ImageView(this);
        mSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(mSplash);
        onCreateActivity();
    }

    /** Shows the splash drawable. */
    protected void initSplashView(int drawableId) {
        mSplash.setImageResource(drawableId);
    }

    /** Called once the splash view is up. */
    protected abstract void onCreateActivity();

    /** Hook for the end of a timed splash; this stand-in starts no timer, so subclasses drive the flow from onCreateActivity(). */
    protected abstract void onSplashFinished();
}
