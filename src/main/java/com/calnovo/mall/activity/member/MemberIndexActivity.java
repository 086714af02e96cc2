/*
 * Screen reachable through its router path that shows MineFragment as its whole content, opened
 * after base creation, with no arguments passed.
 */
package com.calnovo.mall.activity.member;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.home.MineFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/member/MemberIndexActivity")
public class MemberIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MineFragment.class);
    }
}
