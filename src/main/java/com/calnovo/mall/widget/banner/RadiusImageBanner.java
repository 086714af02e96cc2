/*
 * Gives each banner image rounded corners by clipping its view to a rounded-rectangle outline,
 * leaving the bitmap itself unchanged.
 */
package com.calnovo.mall.widget.banner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

/**
 * 圆角图片轮播
 */
public class RadiusImageBanner extends SimpleImageBanner {

    /**
     * One provider is shared by all image views; it reads each view's current size when asked, so
     * it fits views of any size.
     */
    private final ViewOutlineProvider roundOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                    getResources().getDimension(R.dimen.core_banner_radius));
        }
    };

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView createImageView() {
        ImageView image = super.createImageView();
        image.setOutlineProvider(roundOutline);
        // Without clipping, the outline would only shape the shadow, not the drawn image.
        image.setClipToOutline(true);
        return image;
    }
}
