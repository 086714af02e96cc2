/*
 * Passes the order string to PayStandIn.pay with two callbacks. Success goes to the listener's
 * onPayOk, and the other outcome goes to onPayFail with code 4000 and message unpaid.
 */
package com.calnovo.mall.utils.social.ali.pay;

import android.app.Activity;

import com.calnovo.mall.utils.social.ali.bean.AliPayContent;
import com.calnovo.mall.utils.social.common.PayApi;
import com.calnovo.paystandin.PayStandIn;

/**
 * 支付宝支付（经支付替身 PayStandIn，未支付时回调 onPayFail）
 */
public class AliPay {

    private final PayApi.OnPayListener listener;

    public AliPay(Activity activity, PayApi.OnPayListener listener) {
        this.listener = listener;
    }

    public void doPay(AliPayContent content) {
        // Alipay resultStatus 4000: order payment failed
        PayStandIn.pay(content.getOrderInfo(), listener::onPayOk, () -> listener.onPayFail("4000", "unpaid"));
    }
}
