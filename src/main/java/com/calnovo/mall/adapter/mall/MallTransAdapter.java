/*
 * Holder for one entry icon in the mall home header. It finds the icon and name views once when it
 * is built, and each onBind then loads the icon URL and sets the name.
 */
package com.calnovo.mall.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.calnovo.mall.widget.transformers.holder.Holder;
import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * 商城首页入口图标
 */
public class MallTransAdapter extends Holder<MallHomeHeaderBean.MallHomeHeaderBaseBean> {
    private final ImageView icon;
    private final TextView name;

    public MallTransAdapter(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.mIvIcon);
        name = itemView.findViewById(R.id.mTvName);
    }

    @Override
    public void onBind(MallHomeHeaderBean.MallHomeHeaderBaseBean data) {
        // The views were looked up in the constructor, so a rebind only sets data.
        ImageLoader.get().loadImage(icon, data.getIcoUrl());
        name.setText(data.getName());
    }
}
