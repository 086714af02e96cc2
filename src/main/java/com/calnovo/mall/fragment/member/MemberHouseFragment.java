/*
 * Shows a page that loads nothing and only displays an empty state with a fixed message in a
 * shared layout.
 */
package com.calnovo.mall.fragment.member;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * @Description: 我的主页
 */
@Page(anim = CoreAnim.none, name = "我的主页")
public class MemberHouseFragment extends BaseLazyFragment {
    @BindView(R.id.mLLStateLayout)
    StatefulLayout mLLStateLayout;

    @Override
    protected int getLayoutId() {
        // Reuses the order layout, which provides mLLStateLayout.
        return R.layout.fragment_order_for_mall;
    }

    @Override
    protected void onFirstLoad() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // The empty state is set once, when the views are set up.
        mLLStateLayout.showEmpty("暂无主页");
    }
}
