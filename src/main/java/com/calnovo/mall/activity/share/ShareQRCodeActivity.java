/*
 * Routed entry point that opens the QR code share fragment on creation, without forwarding any
 * extras from the launching intent.
 */
package com.calnovo.mall.activity.share;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.share.ShareQRCodeFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/share/ShareQRCodeActivity")
public class ShareQRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ShareQRCodeFragment.class);
    }
}
