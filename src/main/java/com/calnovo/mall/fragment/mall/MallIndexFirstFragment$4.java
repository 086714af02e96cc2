package com.calnovo.mall.fragment.mall;

import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;

/**
 * Posted by loadRecommendImage, which only posts it for a non-empty bean.
 */
class MallIndexFirstFragment$4 implements Runnable {
    final MallIndexFirstFragment fragment;
    final MallHomeHeaderBean.MallHomeHeaderBaseBean bean;

    MallIndexFirstFragment$4(MallIndexFirstFragment fragment, MallHomeHeaderBean.MallHomeHeaderBaseBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The image loads only when the URL is non-empty, but the click listener is set either
        // way.
        if (ObjectUtils.isNotEmpty((Object) this.bean.getIcoUrl())) {
            ImageLoader.get().loadImage(this.fragment.recommendImage, this.bean.getIcoUrl());
        }
        //点击今日人气推荐
        this.fragment.recommendImage.setOnClickListener(new MallIndexFirstFragment$4$1(this));
    }
}
