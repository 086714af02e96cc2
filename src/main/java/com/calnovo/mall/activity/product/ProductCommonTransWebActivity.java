/*
 * Fetches a mall activity's item link for a platform flag and a value taken from the launching
 * intent, with a loading tip shown during the request. The link opens in the Taobao client for
 * "tb" or "tm", in JD for "jd", and otherwise in an in-app BaseUrlWebFragment. The request is
 * bound to the activity's lifecycle. Any pause finishes the activity. When a web fragment exists,
 * it handles key presses before the activity does.
 */
package com.calnovo.mall.activity.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.calnovo.mall.fragment.base.BaseUrlWebFragment;
import com.calnovo.mall.model.product.ProductMallActivityTransLinkBean;
import com.calnovo.mall.utils.assist.ALibcUtils;
import com.calnovo.mall.utils.assist.JdKeplerUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.utils.StatusBarUtils;

@Router(path = "/product/ProductCommonTransWebActivity")
public class ProductCommonTransWebActivity extends BaseActivity {

    /**
     * Chooses the route in openUrl. It is null when no extras arrived, which leads to the in-app
     * web page.
     */
    private String flag;
    private String value;
    private BaseWebViewFragment webFragment;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.flag = extras.getString("_flag");
            this.value = extras.getString("_value");
        }
        // The call goes out even if flag and value were never set, passing nulls to the mall API.
        this.loadTransLink(this.flag, this.value);
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @SuppressLint("CheckResult")
    private void loadTransLink(String flag, String value) {
        // The lifecycle binding stops the subscription along with the activity, so no page opens
        // after it has closed.
        XHttpProxy.proxy(Api.IMall.class).getActivityDetail(flag, value).compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // A null bean leaves nothing opened, and the screen then remains until it
                        // is paused.
                        handleBean((ProductMallActivityTransLinkBean) o);
                    }

                    protected void handleBean(ProductMallActivityTransLinkBean bean) {
                        if (bean != null) {
                            openUrl(bean.getItemUrl());
                        }
                    }
                });
    }


    // Close once the target page or app has taken over
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause also covers leaving for an external app, so the activity never
        // comes back to the front.
        finish();
    }

    private void openUrl(String url) {
        // Writing the constant first keeps a null flag from throwing, and that flag reaches the
        // web branch. "tm" shares the Taobao client route with "tb".
        if ("tb".equals(flag) || "tm".equals(flag)) {
            ALibcUtils.openClient(
                    this,
                    null,
                    url,
                    "taobao", "", "", "", "", "", "", null, null, null, true);
        } else if ("jd".equals(flag)) {
            JdKeplerUtils.getInstance(this).openJDByUrl(url);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("_value", url);
            // The only place webFragment is set, so external-app routes leave key handling to the
            // activity.
            webFragment = openPage(BaseUrlWebFragment.class, bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the web page handle the key first
        if (webFragment != null) {
            if (webFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
