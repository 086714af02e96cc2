/*
 * Lazy-loading product home page that only supplies its layout; the view setup, listener setup and
 * lazy-load hooks are all left empty.
 */
package com.calnovo.mall.fragment.product;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

@Page(anim = CoreAnim.none,name = "商品主页")
public class ProductIndexFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_index;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
