/*
 * Immutable holder of the seven payment parameters; WxPay checks isComplete and then sends only
 * the prepay id.
 */
package com.calnovo.mall.utils.social.wechat.bean;

/**
 * 微信支付参数（服务端预支付返回）
 */
public class WxPayContent {

    private final String appId;
    private final String partnerId;
    private final String prepayId;
    private final String packageValue;
    private final String nonceStr;
    private final String timestamp;
    private final String sign;

    public WxPayContent(String appId, String partnerId, String prepayId, String packageValue,
                        String nonceStr, String timestamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    /**
     * 各字段齐全才能发起支付
     */
    public boolean isComplete() {
        // Any null or empty field fails the check. For example, a blank sign makes the whole
        // content incomplete even when the prepay id is present.
        for (String s : new String[]{appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign}) {
            if (s == null || s.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only this field is exposed, since WxPay reads nothing else.
     */
    public String getPrepayId() {
        return prepayId;
    }
}
