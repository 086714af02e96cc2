/*
 * Message-center page that only shows the empty-state placeholder 暂无消息 once its views are set up;
 * it adds no listeners and releases nothing.
 */
package com.calnovo.mall.fragment.message;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * 消息中心
 */
@Page(name ="消息中心", anim = CoreAnim.none)
public class MessageCenterFragment extends BaseLazyFragment {
    @BindView(R.id.mLLStateLayout)
    StatefulLayout mLLStateLayout;

    @Override
    protected void initViews() {
        mLLStateLayout.showEmpty("暂无消息");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // Uses the same fragment_order_for_mall layout as the other list pages, so that layout
        // must keep the mLLStateLayout id bound here.
        return R.layout.fragment_order_for_mall;
    }

    @Override
    protected void releaseResources() {

    }
}
