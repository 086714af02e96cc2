/*
 * An empty page with no title bar and no-op init and first-load hooks; it only inflates
 * fragment_base_null.
 */
package com.calnovo.mall.core.base;

import com.calnovo.mall.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 空页面
 *
 */
@Page(name = "空页面", anim = CoreAnim.none)
public class BaseNullFragment extends BaseLazyFragment {

    @Override
    protected TitleBar createTitleBar() {
        // Returning null means no title bar is added for this page.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onFirstLoad() {

    }

}
