/*
 * Listener contract for a payment's outcome: success, or failure with a code and message.
 */
package com.calnovo.mall.utils.social.common;

/**
 * 第三方支付
 */
public interface PayApi {

    interface OnPayListener {
        void onPayOk();

        void onPayFail(String code, String errMsg);
    }
}
