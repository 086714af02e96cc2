/*
 * Routed entry point that opens the user's subscription order list fragment with the launching
 * intent's extras. When a new intent reaches the existing instance, it opens that list again.
 */
package com.calnovo.mall.activity.subscription;

import android.content.Intent;
import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/subscription/SubscriptionOrderForMineActivity")
public class SubscriptionOrderForMineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(SubscriptionOrderForMineFragment.class,getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; the page is then opened by
        // its registered name with the new extras.
        setIntent(intent);
        openPage("我的示例订购订单列表", intent.getExtras());
    }

}
