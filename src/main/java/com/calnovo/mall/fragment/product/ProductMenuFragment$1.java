package com.calnovo.mall.fragment.product;

import com.calnovo.mall.R;
import com.xuexiang.xutil.resource.ResUtils;

class ProductMenuFragment$1 implements Runnable {

    final ProductMenuFragment fragment;

    ProductMenuFragment$1(ProductMenuFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This runs after showBanners posts it and reads bannerItems at that moment. Looping is turned
     * off for a single page.
     */
    @Override
    public void run() {
        fragment.mRIBanner.setSource(fragment.bannerItems)
            .setPlaceHolderDrawable(ResUtils.getDrawable(R.color.xui_config_color_white))
            .setIsOnePageLoop(false)
            .setOnItemClickListener(new ProductMenuFragment$1$2(this))
            .addOnPageChangeListener(new ProductMenuFragment$1$1(this))
            .startScroll();
    }

}
