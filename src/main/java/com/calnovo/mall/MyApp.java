/*
 * Sets up the app's libraries once at process start. It initialises utilities, UI and key-value
 * storage, then page routing with XPageTransferActivity as the container activity, and the router
 * with JSON serialisation. AOP shows a toast when a permission is denied. HTTP gets its base URL
 * from resources and an interceptor that adds the access token. Last, the image engine is
 * installed for SuperTextView.
 */
package com.calnovo.mall;

import android.app.Application;

import com.calnovo.mall.core.JsonSerializationService;
import com.calnovo.mall.core.base.XPageTransferActivity;
import com.calnovo.mall.engine.SuperTextEngine;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.utils.MMKVUtils;
import com.calnovo.mall.utils.ToastUtil;
import com.coorchice.library.ImageEngine;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.ObjectUtils;

import okhttp3.Request;

/**
 * 应用：启动时初始化各个组件
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XUtil.init(this);
        XUI.init(this);
        MMKVUtils.init(this);
        PageConfig.getInstance().setPageConfiguration(context -> AppPageConfig.getInstance().getPageInfos())
                .setContainActivityClazz(XPageTransferActivity.class).init(this);
        XRouter.init(this, new JsonSerializationService());
        XAOP.init(this);
        XAOP.setOnPermissionDeniedListener(denied -> ToastUtil.showShort("权限申请被拒绝:" + denied));
        XHttpSDK.init(this);
        XHttpSDK.setBaseUrl(getString(R.string.api_base_url));
        // A logged-in request carries the access token (unless the caller set one by hand).
        XHttpSDK.addInterceptor(chain -> {
            Request request = chain.request();
            // The token is read again for every request, so a login or logout takes effect on the
            // next call without adding the interceptor again.
            String token = TokenManager.getInstance().getAccessToken();
            if (request.header("Authorization") == null && ObjectUtils.isNotEmpty(token)) {
                // newBuilder copies the request with the header added; for example, token abc
                // gives "Authorization: Bearer abc".
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        });
        ImageEngine.install(new SuperTextEngine(this));
    }
}
