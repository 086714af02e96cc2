// Stand-in for XUI's SimpleImageBanner (the real library is not served): a banner of BannerItem
// images loaded with Glide.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {
    private Drawable mPlaceHolder;

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner setPlaceHolderDrawable(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
        return this;
    }

    @Override
    protected View onCreateItemView(int position) {
        ImageView image = createImageView();
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(image).load(mDatas.get(position).getImgUrl()).placeholder(mPlaceHolder).into(image);
        return image;
    }

    /** The image view of one page; subclasses may shape it (rounded corners). */
    protected ImageView createImageView() {
        return new ImageView(getContext());
    }
}
