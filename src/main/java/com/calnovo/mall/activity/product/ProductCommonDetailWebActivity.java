/*
 * Reads a platform flag and a product id from the launching intent and fetches a transfer link for
 * that product while a loading tip is shown. It then opens the link in one of three places: the
 * Taobao client through ALibcUtils for "tb" or "tm", JD through JdKeplerUtils for "jd", or an
 * in-app BaseUrlWebFragment for any other flag. The request is tied to the activity's lifecycle.
 * The activity finishes on its first pause. Key presses go to the web fragment first, but only
 * when the in-app route created one.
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
import com.calnovo.mall.model.product.ProductLinkedForMallByIdBean;
import com.calnovo.mall.utils.assist.ALibcUtils;
import com.calnovo.mall.utils.assist.JdKeplerUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.utils.StatusBarUtils;

@Router(path = "/product/ProductCommonDetailWebActivity")
public class ProductCommonDetailWebActivity extends BaseActivity {

    /**
     * Picks the opening route in openUrl. It stays null when the intent had no extras, and a null
     * flag takes the in-app branch.
     */
    private String flag;
    private String title;
    private String productId;
    private BaseWebViewFragment webFragment;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.flag = extras.getString("_flag");
            this.title = extras.getString("_title");
            this.productId = extras.getString("_id");
        }
        // The request is sent even without extras, in that case with a null flag and a null id.
        this.loadProduct(this.flag, this.productId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @SuppressLint("CheckResult")
    private void loadProduct(String flag, String productId) {
        // Binding to the lifecycle ends the request with this activity, so a late response does
        // not open a page after it has closed.
        XHttpProxy.proxy(Api.IProduct.class)
                .getTransferUrl(flag, productId)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // When the response is null, nothing is opened, and the activity stays on
                        // screen until it is paused.
                        handleBean((ProductLinkedForMallByIdBean) o);
                    }

                    protected void handleBean(ProductLinkedForMallByIdBean bean) {
                        if (bean != null) {
                            openUrl(bean.getOriginalUlandLink());
                        }
                    }
                });
    }


    // Close once the target page or app has taken over
    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the activity, including a pause caused by handing off to the Taobao or JD
        // app, so it is never resumed.
        finish();
    }

    private void openUrl(String url) {
        // The flag is compared constant-first so that a null flag falls through to the web branch
        // without a NullPointerException. Tmall links also go through the Taobao client.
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
            // Only this branch assigns webFragment, so onKeyDown defers to a page only when the
            // link opened inside the app.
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
