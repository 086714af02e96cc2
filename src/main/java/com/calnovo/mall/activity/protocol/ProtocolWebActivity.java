/*
 * Fetches an agreement for the type given by the intent's "_flag" extra, with a loading tip and a
 * lifecycle binding, and shows its title and content in a BaseHtmlWebFragment. The page opens only
 * once the response arrives, and the fragment is kept so that key presses reach it before the
 * default handling.
 */
package com.calnovo.mall.activity.protocol;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.calnovo.mall.fragment.base.BaseHtmlWebFragment;
import com.calnovo.mall.model.protocol.ProtocolBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.ObjectUtils;

@Router(path = "/protocol/ProtocolWebActivity")
public class ProtocolWebActivity extends BaseActivity {

    private String flag;

    /**
     * Null until a non-empty agreement has arrived and its page is open. Until then every key goes
     * to the default handling.
     */
    private BaseWebViewFragment webFragment;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.flag = extras.getString("_flag");
        }
        // The request is made even when no flag was passed, in which case the type sent is null.
        this.loadProtocol(this.flag);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @SuppressLint("CheckResult")
    private void loadProtocol(String flag) {
        XHttpProxy.proxy(Api.ICommon.class)
                .getAgreementByType(flag)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleBean((ProtocolBean) o);
                    }

                    protected void handleBean(ProtocolBean bean) {
                        // An empty response opens no page, so the activity stays without content
                        // and webFragment stays null.
                        if (ObjectUtils.isNotEmpty(bean)) {
                            Bundle bundle = new Bundle();
                            // The agreement's content string itself, not a link, is passed under
                            // "_value".
                            bundle.putString("_value", bean.getContent());
                            bundle.putString("_title", bean.getTitle());
                            // The call is qualified with ProtocolWebActivity.this so it reaches
                            // the activity's openPage from inside the anonymous subscriber.
                            webFragment = ProtocolWebActivity.this.openPage(BaseHtmlWebFragment.class, bundle);
                        }
                    }
                });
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
