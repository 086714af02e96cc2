/*
 * Wraps a single ProgressDialog as XHttp's progress loader. Instances come only from the create
 * factories, and the one-argument form uses the default loading message.
 */
package com.calnovo.mall.core.http.loader;

import android.app.ProgressDialog;
import android.content.Context;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 加载框：a modal ProgressDialog with a message.
 */
public class ProgressLoader implements IProgressLoader {

    private final ProgressDialog dialog;

    private ProgressLoader(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Taps outside the dialog do not close it; the back key still can, since cancelable keeps
        // its default.
        dialog.setCanceledOnTouchOutside(false);
    }

    public static IProgressLoader create(Context context) {
        return create(context, "加载中...");
    }

    public static IProgressLoader create(Context context, String message) {
        return new ProgressLoader(context, message);
    }

    @Override
    public void updateMessage(String message) {
        dialog.setMessage(message);
    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or dismiss calls harmless, for example from two
        // requests sharing one loader.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
