/*
 * Opens the Taobao authorisation flow in a web view. After the base class builds AgentWeb, it
 * exposes a bridge object to the page's JavaScript under the name AndroidInterface. It then
 * fetches the authorisation URL from the server and loads it. When the page reports back, the
 * relationId is saved on the current user, a success toast is shown and the page closes.
 */
package com.calnovo.mall.fragment.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.calnovo.mall.interfaces.AndroidInterface;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.ToastUtil;
import com.google.gson.JsonParser;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 淘宝授权: loads the authorisation page; it calls AndroidInterface.backToApp('{"relationId":"..."}').
 */
@Page(name = "淘宝授权", anim = CoreAnim.none)
public class AuthTbIndexWebFragment extends BaseWebViewFragment implements AndroidInterface.AndroidCallBack {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AndroidInterface bridge = new AndroidInterface(mAgentWeb, getContext());
        bridge.setCallBack(this);
        // The bridge is registered before the URL is loaded, so the page can reach it from its
        // first script.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidInterface", bridge);
        loadAuthorizeUrl();
    }

    @SuppressLint("CheckResult")
    private void loadAuthorizeUrl() {
        // The URL comes from this request rather than from getUrl(), so the web view shows no page
        // until the request succeeds.
        XHttpProxy.proxy(Api.IAuth.class).getAuthorizeUrl()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object url) {
                        // The result is typed Object, so String.valueOf turns it into the URL
                        // string.
                        mAgentWeb.getUrlLoader().loadUrl(String.valueOf(url));
                    }
                });
    }

    /** Called by the page's JavaScript off the UI thread. */
    @Override
    public void onBackToApp(String jsonString) {
        // Parsing runs on the calling thread, and JSON that is not an object or has no relationId
        // throws there. Example: {"relationId":"42"} gives "42".
        String relationId = JsonParser.parseString(jsonString).getAsJsonObject().get("relationId").getAsString();
        // The user update, the toast and close move to the main thread, because views and toasts
        // need it.
        getActivity().runOnUiThread(() -> {
            UserManager.getInstance().setTbRelationId(relationId);
            ToastUtil.showShort(getString(R.string.auth_tb_success));
            close();
        });
    }
}
