/*
 * Sends the prepay id to PayStandIn.pay, or null when any parameter is missing. Success maps to
 * onPayOk, and the other outcome maps to onPayFail with code -1 and message unpaid.
 */
package com.calnovo.mall.utils.social.wechat.pay;

import android.app.Activity;

import com.calnovo.mall.utils.social.common.PayApi;
import com.calnovo.mall.utils.social.wechat.bean.WxPayContent;
import com.calnovo.paystandin.PayStandIn;

/**
 * 微信支付（经支付替身 PayStandIn，未支付时回调 onPayFail）
 */
public class WxPay {

    private final PayApi.OnPayListener listener;

    public WxPay(Activity activity, PayApi.OnPayListener listener) {
        this.listener = listener;
    }

    public void doPay(WxPayContent content) {
        // WeChat errCode -1: payment failed
        PayStandIn.pay(content.isComplete() ? content.getPrepayId() : null, listener::onPayOk, () -> listener.onPayFail("-1", "unpaid"));
    }
}
