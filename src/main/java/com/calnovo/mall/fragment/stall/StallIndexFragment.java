/*
 * Stall home page that only ever shows an empty-state message. initViews fills the state layout,
 * and the listener and data hooks do nothing, so nothing in this class changes that state
 * afterwards.
 */
package com.calnovo.mall.fragment.stall;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 地摊首页
 */

@Page(anim = CoreAnim.none, name = "地摊" )
public class StallIndexFragment extends BaseLazyFragment  {

    @BindView(R.id.mLLStateLayout)
    StatefulLayout mLLStateLayout;
    @Override
    protected void initViews() {
        mLLStateLayout.showEmpty("暂无地摊商家");
    }
    @Override
    protected void initListeners() {
    }
    @Override
    protected void initData() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_for_mall;
    }
}
