package com.calnovo.mall.model.pay;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply to createOrder/payPreOrder: WeChat app-pay fields. status 1: an earlier order is still
 * unpaid, so no payment starts.
 */
@Setter
@Getter
public class PayPrepayBean {
    private int status;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String sign;
    // Alipay: the server-signed order string
    private String orderInfo;
}
