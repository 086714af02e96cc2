/*
 * Routed entry point that, on creation, opens the product-search page by its registered name with
 * the launching intent's extras and no transition animation, and makes the status bar translucent.
 */
package com.calnovo.mall.activity.search;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.utils.StatusBarUtils;

@Router(path = "/search/SearchIndexActivity")
public class SearchMallIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage("搜索商品", getIntent().getExtras(), CoreAnim.none);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(this);
    }
}
