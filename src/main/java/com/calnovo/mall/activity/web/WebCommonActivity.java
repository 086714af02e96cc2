package com.calnovo.mall.activity.web;

import android.content.Intent;
import android.view.KeyEvent;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.web.WebCommonFragment;

/**
 * Hosts WebCommonFragment (title bar in mFlWebTitle, web view in container) with the goWeb extras
 * (_url, _back_home, _close_pause, _open_way); _back_home returns to MainActivity on leaving.
 */
public class WebCommonActivity extends BaseActivity {

    private boolean backHome;
    private WebCommonFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void initData() {
        backHome = getIntent().getBooleanExtra("_back_home", false);
        webFragment = new WebCommonFragment();
        webFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.mFlWebTitle, webFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the web page handle the key first
        return webFragment.onFragmentKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (backHome) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        super.finish();
    }
}
