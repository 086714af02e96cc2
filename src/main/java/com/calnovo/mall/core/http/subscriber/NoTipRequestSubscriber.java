package com.calnovo.mall.core.http.subscriber;

import com.xuexiang.xhttp2.subsciber.BaseSubscriber;

/**
 * 请求订阅者：failures are silent.
 */
public abstract class NoTipRequestSubscriber<T> extends BaseSubscriber<T> {
}
