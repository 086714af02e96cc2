/*
 * Immutable carrier for the authorization code that WxAuth hands to onComplete.
 */
package com.calnovo.mall.utils.social.wechat.bean;

/**
 * 微信授权结果
 */
public class WeiXin {

    private final String code;

    public WeiXin(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
