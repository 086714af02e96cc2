/*
 * Base subscriber for requests with no loading dialog. Subclasses write onSuccess, and a failure
 * shows a short toast through the application context from XHttpSDK.
 */
package com.calnovo.mall.core.http.subscriber;

import android.widget.Toast;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;

/**
 * 请求订阅者：toasts the error message of a failed request.
 */
public abstract class TipRequestSubscriber<T> extends BaseSubscriber<T> {

    @Override
    public void onError(ApiException e) {
        Toast.makeText(XHttpSDK.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
