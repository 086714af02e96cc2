/*
 * Home tab with two entries and no state of its own: the mall text view goes to the mall index
 * activity through an XRouter path, and the stall text view opens StallIndexFragment as a page.
 */
package com.calnovo.mall.fragment.home;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.fragment.stall.StallIndexFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 首页: the entries to the mall and the stall.
 */
@Page(name = "首页", anim = CoreAnim.none)
public class HomeFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected TitleBar initTitle() {
        // A tab of the main screen: no back action.
        return super.initTitle().setLeftImageResource(0).setLeftClickListener(null);
    }

    @Override
    protected void initListeners() {
        // The mall entry is found by a router path string, not a class, so renaming that activity
        // does not change this line.
        findViewById(R.id.mTvMall).setOnClickListener(v -> XRouter.getInstance().build("/mall/MallIndexActivity").navigation());
        findViewById(R.id.mTvStall).setOnClickListener(v -> openPage(StallIndexFragment.class));
    }
}
