/*
 * Routed activity that only opens another page: it reads pageName from the intent and opens that
 * XPage with all intent extras. When the name is empty or openPage returns null, it shows a "page
 * not found" toast and finishes.
 */
package com.calnovo.mall.core.base;

import android.os.Bundle;

import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xutil.common.StringUtils;

@Router(path = "/base/XPageTransferActivity")
public class XPageTransferActivity extends BaseActivity {
    @AutoWired
    String pageName;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before pageName is read, since the field is only filled by this injection.
        XRouter.getInstance().inject(this);
        if (!StringUtils.isEmpty(pageName)) {
            // All intent extras are forwarded as the opened page's arguments.
            if (openPage(this.pageName, getIntent().getExtras()) == null) {
                ToastUtil.showShort("页面未找到！");
                finish();
            }
        } else {
            ToastUtil.showShort("页面未找到！");
            finish();
        }
    }
}
