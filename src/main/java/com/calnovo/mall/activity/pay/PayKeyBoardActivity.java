/*
 * Screen reachable through its router path that shows PayKeyBoardFragment and passes the caller's
 * intent extras through to it as the fragment's arguments.
 */
package com.calnovo.mall.activity.pay;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.pay.PayKeyBoardFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/pay/PayKeyBoardActivity")
public class PayKeyBoardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries none, so the fragment may receive no
        // arguments.
        openPage(PayKeyBoardFragment.class, getIntent().getExtras());
    }
}
