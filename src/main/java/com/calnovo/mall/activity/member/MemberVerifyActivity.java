/*
 * Screen reachable through its router path that shows MemberVerifyFragment alone, opened after
 * base creation has finished, with no arguments passed.
 */
package com.calnovo.mall.activity.member;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.member.MemberVerifyFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/member/MemberVerifyActivity")
public class MemberVerifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MemberVerifyFragment.class);
    }
}
