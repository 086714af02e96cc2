package com.calnovo.mall.fragment.product;

import androidx.viewpager.widget.ViewPager;

class ProductMenuFragment$1$1 implements ViewPager.OnPageChangeListener {

    final ProductMenuFragment$1 parent;

    ProductMenuFragment$1$1(ProductMenuFragment$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps fragment.bannerIndex equal to the selected banner page. Nothing else happens on
        // page changes.
        parent.fragment.bannerIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
