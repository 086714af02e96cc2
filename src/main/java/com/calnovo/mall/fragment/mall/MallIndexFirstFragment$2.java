package com.calnovo.mall.fragment.mall;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.banner.RadiusImageBanner;
import com.xuexiang.xui.utils.ResUtils;

/**
 * Posted by loadBanners. It hands bannerItems to the banner with a white placeholder and the click
 * listener, then starts auto-scrolling.
 */
class MallIndexFirstFragment$2 implements Runnable {
    final MallIndexFirstFragment fragment;

    MallIndexFirstFragment$2(MallIndexFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.bannerView.setSource(this.fragment.bannerItems).setPlaceHolderDrawable(ResUtils.getDrawable(R.color.xui_config_color_white)).setOnItemClickListener(new MallIndexFirstFragment$2$1(this)).startScroll();
    }
}
