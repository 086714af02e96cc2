/*
 * Routed entry point that opens the subscription index fragment on creation and passes the
 * launching intent's extras to it as arguments.
 */
package com.calnovo.mall.activity.subscription;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.subscription.SubscriptionIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/subscription/SubscriptionIndexActivity")
public class SubscriptionIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(SubscriptionIndexFragment.class,getIntent().getExtras());
    }
}
