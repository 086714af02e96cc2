/*
 * Screen reachable through its router path whose only content is MemberAddressFragment, opened
 * once base creation has finished, with no arguments passed.
 */
package com.calnovo.mall.activity.member;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.member.MemberAddressFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/member/MemberMineAddressActivity")
public class MemberMineAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MemberAddressFragment.class);
    }
}
