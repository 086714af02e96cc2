/*
 * Footprint page with no data source: it reuses the mall order layout only to reach its stateful
 * layout and show the empty state with a fixed message.
 */
package com.calnovo.mall.fragment.member;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 我的足迹: no server call; shows its empty state like 我的收藏.
 */
@Page(name = "我的足迹", anim = CoreAnim.none)
public class MemberTrackFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_for_mall;
    }

    @Override
    protected void initViews() {
        ((StatefulLayout) findViewById(R.id.mLLStateLayout)).showEmpty("暂无足迹");
    }
}
