/*
 * Shared listener contract for third-party login; each callback carries the type, and TYPE_WECHAT
 * is the only type defined here.
 */
package com.calnovo.mall.utils.social.common;

/**
 * 第三方授权登录
 */
public interface AuthApi {

    int TYPE_WECHAT = 1;

    interface OnAuthListener {
        void onComplete(int type, Object result);

        void onError(int type, String message);

        void onCancel(int type);
    }
}
