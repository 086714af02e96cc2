// Stand-in for XHttp2's ProgressLoadingSubscriber (the real library is not served): shows the
// loader (if any) while the call runs.
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

public abstract class ProgressLoadingSubscriber<T> extends BaseSubscriber<T> {
    private final IProgressLoader loader;

    public ProgressLoadingSubscriber(IProgressLoader loader) {
        this.loader = loader;
    }

    @Override
    protected void onStart() {
        if (loader != null) {
            loader.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loader != null) {
            loader.dismissLoading();
        }
    }
}
