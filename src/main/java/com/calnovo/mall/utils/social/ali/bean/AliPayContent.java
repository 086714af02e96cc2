/*
 * Immutable holder for the signed order string that AliPay.doPay passes on unchanged.
 */
package com.calnovo.mall.utils.social.ali.bean;

/**
 * 支付宝支付参数：服务端签好的订单串
 */
public class AliPayContent {

    private final String orderInfo;

    public AliPayContent(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
