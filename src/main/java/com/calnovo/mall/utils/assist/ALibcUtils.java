/*
 * Wraps the Alibaba Baichuan trade SDK in static helpers for three jobs: logging a Taobao account
 * in or out, opening pages in the Taobao or Tmall client with affiliate parameters, and forwarding
 * SDK settings. Results come back through SDK callbacks, which log, show a toast through
 * ToastUtil, route to an activity or notify an AuthCallBack. Exceptions thrown while starting
 * login or logout are caught and printed rather than passed to the caller.
 */
package com.calnovo.mall.utils.assist;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.calnovo.mall.R;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;

public class ALibcUtils {
    /**
     * Implemented by callers of authLogout; its authLogoutSuccess runs when the SDK reports a
     * successful logout.
     */
    public interface AuthCallBack{
        void authLoginSuccess();
        void authLogoutSuccess();
    }
    private static final String TAG = "ALibcUtils";
    public static final String TB = "taobao";
    public static final String TMALL = "tmall";
    private static final String BACK_URL = "tbopenYOUR_APP_KEY://";
    private ALibcUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * 根据淘宝授权类型[显隐SDK]
     */
    public static void authLogout(int authType,AuthCallBack authCallBack) {
        // Only auth type 0 starts the SDK logout. Any other value just tells the user that no
        // Taobao authorization exists, and authCallBack is never called.
        switch (authType) {
            case 0://淘宝渠道
                ALibcUtils.aLibcLogout(authCallBack);
                break;
            default:
                ToastUtil.showShort("您还没申请淘宝授权");
                break;
        }
    }
    /**
     * 打开淘宝客户端
     */
    public static void openClient(Activity activity, AlibcBasePage alibcBasePage, String url, String subType, String pId, String redId, String clickId, String adZoneId, String tk_appKey, String isvShopId, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, boolean isBaQiShop) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Requests native opening with subType passed through as the client type; the fail mode
        // set below tells the SDK to fall back to the H5 page.
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType(subType);
        // The back URL is set only for isBaQiShop, so other pages open without one.
        if(isBaQiShop){
            alibcShowParams.setBackUrl(BACK_URL);
        }
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(pId, redId, clickId);
        // The adzone id, taokeAppKey and sellerId are added only when ObjectUtils.isNotEmpty(adZoneId)
        // passes. Otherwise only pId, redId and clickId from the constructor are sent.
        if (ObjectUtils.isNotEmpty(adZoneId)) {
            alibcTaokeParams.setAdzoneid(adZoneId);
            alibcTaokeParams.extraParams.put("taokeAppKey", tk_appKey);
            alibcTaokeParams.extraParams.put("sellerId", isvShopId);
        }
        // Passed to the SDK empty; no tracking parameters are ever added.
        HashMap<String, String> trackParams = new HashMap<>();
        // A non-null page object takes precedence: the SDK opens it by its performance page type,
        // and url is ignored. Only when alibcBasePage is null is url opened, with an empty biz
        // code.
        if (alibcBasePage != null) {
            //调用百川标准的页面信息组装类
            AlibcTrade.openByBizCode(activity, alibcBasePage, webView, webViewClient, webChromeClient, alibcBasePage.getPerformancePageType(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                // Both callbacks in the page branch only log a localized result string, so the
                // user sees no toast here.
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    Logger.d("alibc====" + ResUtils.getString(R.string.deal_success));
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.d("alibc====" + ResUtils.getString(R.string.deal_fail));
                }
            });
        } else {
            //调用百川标准的url组装接口
            AlibcTrade.openByUrl(activity, "", url, webView, webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    Logger.d("request success");
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.eTag(TAG, "code=" + code + ", msg=" + msg);
                    // Only the NO_CLIENT failure code shows the SDK message to the user; every
                    // other code is only logged.
                    if (code == AlibcTrade.NO_CLIENT) {
                        ToastUtil.showShort(msg);
                    }
                }
            });
        }
    }
    /**
     * 阿里百川客户端授权登陆
     */
    public static void aLibcLogin() {
        // The catch covers only exceptions thrown by getInstance or showLogin itself; the callback
        // bodies run when the SDK invokes them and are outside it.
        try {
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    // On success the user is routed to the auth page by its XRouter path;
                    // loginResult, openId and userNick are not passed along.
                    XRouter.getInstance().build("/auth/AuthTbIndexActivity").navigation();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.showShort("淘宝客户端授权失败===" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 阿里百川客户端注销授权
     */
    private static void aLibcLogout(AuthCallBack authCallBack) {
        try {
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    // authCallBack must be non-null, because it is called here without a check
                    // once the logout succeeds.
                    authCallBack.authLogoutSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.showShort("解除淘宝客户端授权失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采用同步或者异步初始化
     */
    public static void setSyncForTaoke(boolean sync){
        // This setter and the two below forward straight to AlibcTradeSDK, with no checks and no
        // stored state.
        AlibcTradeSDK.setSyncForTaoke(sync);
    }

    /**
     * 设置渠道号
     */
    public static void setChannel(String channel,String channelName){
        AlibcTradeSDK.setChannel(channel,channelName);
    }

    /**
     * 设置isv标识
     */
    public static void setISVVersion(String isvCode){
        AlibcTradeSDK.setISVVersion(isvCode);
    }
}
