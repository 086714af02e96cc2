/*
 * Routed entry point that opens the share platform chooser fragment on creation and hands it the
 * launching intent's extras as its arguments.
 */
package com.calnovo.mall.activity.share;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.share.ShareChoosePlatformFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/share/ShareIndexActivity")
public class ShareIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ShareChoosePlatformFragment.class,getIntent().getExtras());
    }
}
