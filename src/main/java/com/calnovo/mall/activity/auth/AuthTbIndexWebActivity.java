/*
 * Shows AuthTbIndexWebFragment as this router-addressable screen's content, with a light status
 * bar, and gives that web fragment first refusal on every key press. onCreate keeps the fragment
 * that openPage returns so that onKeyDown can consult it later.
 */
package com.calnovo.mall.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.calnovo.mall.fragment.auth.AuthTbIndexWebFragment;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.utils.StatusBarUtils;

@Router(path = "/auth/AuthTbIndexActivity")
public class AuthTbIndexWebActivity extends BaseActivity {

    /**
     * Set once in onCreate from openPage's return value. A null value sends every key straight to
     * the default activity handling.
     */
    private BaseWebViewFragment webFragment;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        webFragment = openPage(AuthTbIndexWebFragment.class);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarLightMode(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the web page handle the key first
        if (webFragment != null) {
            // A true result means the page used the key, so the activity must not act on it as
            // well.
            if (webFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
