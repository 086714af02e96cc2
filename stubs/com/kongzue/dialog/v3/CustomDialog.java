// Stand-in for Kongzue DialogV3's CustomDialog (the real library is not served): an AppCompatDialog
// on a white panel, 85% of the screen wide, showing a layout that the caller binds.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final AppCompatActivity activity;
    private final int layoutId;
    private final OnBindView onBindView;
    private boolean cancelable = true;

    private CustomDialog(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutId, onBindView);
    }

    /** Only DEFAULT (centred) exists, which is where a dialog sits anyway. */
    public CustomDialog setAlign(ALIGN align) {
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog show() {
        AppCompatDialog d = new AppCompatDialog(activity);
        d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(activity).inflate(layoutId, null);
        d.setContentView(v);
        d.setCancelable(cancelable);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog = d;
        onBindView.onBind(this, v);
        d.show();
        d.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }
}
