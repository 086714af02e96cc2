/*
 * Screen reachable through its router path whose content is MallIndexFragment alone, opened after
 * base creation, with no arguments passed to it.
 */
package com.calnovo.mall.activity.mall;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.mall.MallIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/mall/MallIndexActivity")
public class MallIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MallIndexFragment.class);
    }
}
