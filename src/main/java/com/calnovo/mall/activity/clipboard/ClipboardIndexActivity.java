/*
 * Screen reachable through its router path that holds only ClipboardIndexFragment, opened once the
 * base activity's creation has run, with no arguments passed.
 */
package com.calnovo.mall.activity.clipboard;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.clipboard.ClipboardIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/clipboard/ClipboardIndexActivity")
public class ClipboardIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ClipboardIndexFragment.class);
    }
}
