package com.calnovo.mall.core.http.subscriber;

import android.widget.Toast;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.base.BaseFragment;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.ProgressLoadingSubscriber;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 带加载框的请求订阅者：shows the host's loader while the request runs (none without a host) and
 * toasts the error message of a failed request.
 */
public abstract class TipProgressLoadingSubscriber<T> extends ProgressLoadingSubscriber<T> {

    public TipProgressLoadingSubscriber() {
        super(null);
    }

    public TipProgressLoadingSubscriber(BaseActivity host) {
        super(host.getProgressLoader());
    }

    public TipProgressLoadingSubscriber(BaseFragment host) {
        super(host.getProgressLoader());
    }

    public TipProgressLoadingSubscriber(IProgressLoader loader) {
        super(loader);
    }

    @Override
    public void onError(ApiException e) {
        Toast.makeText(XHttpSDK.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
