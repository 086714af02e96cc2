/*
 * Routed entry point that opens the user's wallet fragment on creation, without forwarding any
 * extras from the launching intent.
 */
package com.calnovo.mall.activity.wallet;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.wallet.WalletForMineFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/wallet/WalletForMineActivity")
public class WalletForMineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(WalletForMineFragment.class);
    }
}
