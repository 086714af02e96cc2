/*
 * An activity that receives WeChat SDK callbacks. Each intent, whether from onCreate or
 * onNewIntent, goes through the IWXAPI handler, which passes responses on to WxAuth.onResp, and
 * the activity then finishes without showing anything. Requests from WeChat are ignored.
 */
package com.calnovo.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnovo.mall.utils.social.wechat.auth.WxAuth;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调入口：把微信的授权结果转交 WxAuth.onResp 后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxAuth.APP_ID, true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent for this reused instance.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxAuth.onResp(resp);
    }
}
