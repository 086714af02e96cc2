// Stand-in for XHttp2's BaseSubscriber (the real library is not served): an Observer that hands
// each item to onSuccess and every failure to onError(ApiException).
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T t);

    public void onError(ApiException e) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, String.valueOf(e.getMessage())));
    }

    @Override
    public void onComplete() {
    }
}
