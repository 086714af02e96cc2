/*
 * Runs one WeChat login request at a time. doAuth sends the request and parks this object in the
 * static sPending. The static onResp later matches the response by its state value and reports
 * success with the code, cancel or error to the listener. unRegister drops this object's pending
 * request and detaches its API.
 */
package com.calnovo.mall.utils.social.wechat.auth;

import android.app.Activity;

import com.calnovo.mall.R;
import com.calnovo.mall.utils.social.common.AuthApi;
import com.calnovo.mall.utils.social.wechat.bean.WeiXin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录：成功时 onComplete 得到 WeiXin（含 code）；未安装微信时 onError
 */
public class WxAuth {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 等待微信回调的授权
     */
    private static WxAuth sPending;

    private final Activity activity;
    private final AuthApi.OnAuthListener listener;
    private final IWXAPI api;
    private String state;

    public WxAuth(Activity activity, AuthApi.OnAuthListener listener) {
        this.activity = activity;
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
    }

    public void doAuth() {
        // Without the app installed, the error is reported at once and no request is sent or
        // parked.
        if (!api.isWXAppInstalled()) {
            listener.onError(AuthApi.TYPE_WECHAT, activity.getString(R.string.core_wechat_not_installed));
            return;
        }
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fresh nanoTime state lets onResp ignore responses that belong to an older or different
        // request.
        req.state = state = String.valueOf(System.nanoTime());
        // Parked before sending so that onResp can find this request; a later doAuth on any
        // instance replaces it.
        sPending = this;
        api.sendReq(req);
    }

    /**
     * 微信的授权结果（由 .wxapi.WXEntryActivity 的 onResp 转交）
     */
    public static void onResp(BaseResp resp) {
        WxAuth auth = sPending;
        if (auth == null || !(resp instanceof SendAuth.Resp) || !auth.state.equals(((SendAuth.Resp) resp).state)) {
            return;
        }
        sPending = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            auth.listener.onComplete(AuthApi.TYPE_WECHAT, new WeiXin(((SendAuth.Resp) resp).code));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            auth.listener.onCancel(AuthApi.TYPE_WECHAT);
        } else {
            auth.listener.onError(AuthApi.TYPE_WECHAT, resp.errStr);
        }
    }

    public void unRegister() {
        if (sPending == this) {
            sPending = null;
        }
        api.unregisterApp();
        api.detach();
    }
}
