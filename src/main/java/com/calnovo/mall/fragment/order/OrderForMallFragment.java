/*
 * Mall-order page that sets its title to the mine_order string and shows the empty-state text
 * 暂无订单. It loads no data, sets no listeners and releases nothing.
 */
package com.calnovo.mall.fragment.order;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 商城订单
 */
@Page(name ="商城订单", anim = CoreAnim.none)
public class OrderForMallFragment extends BaseLazyFragment {
    @BindView(R.id.mLLStateLayout)
    StatefulLayout mLLStateLayout;

    @Override
    protected TitleBar initTitle() {
        // Takes the TitleBar built by the base class and only overrides its title text.
        return super.initTitle().setTitle(getString(R.string.mine_order));
    }

    @Override
    protected void initViews() {
    mLLStateLayout.showEmpty("暂无订单");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // The message pages point at this same layout, so its mLLStateLayout id is shared by all
        // three.
        return R.layout.fragment_order_for_mall;
    }

    @Override
    protected void releaseResources() {

    }
}
