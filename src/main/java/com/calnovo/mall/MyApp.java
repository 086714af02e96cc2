package com.calnovo.mall;

import android.app.Application;

import com.calnovo.mall.utils.MMKVUtils;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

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
        PageConfig.getInstance().setPageConfiguration(context -> AppPageConfig.getInstance().getPageInfos()).init(this);
        XHttpSDK.init(this);
        XHttpSDK.setBaseUrl(getString(R.string.api_base_url));
    }
}
