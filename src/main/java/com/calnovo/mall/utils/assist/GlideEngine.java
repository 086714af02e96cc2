/*
 * Gives PictureSelector a Glide-backed image loader through one shared instance. Every overload
 * ends in the three-argument loadImage, so thumbnails, folder covers, grid cells and previews load
 * the same way.
 */
package com.calnovo.mall.utils.assist;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image loader PictureSelector requires (its models refuse to start without one): Glide.
 */
public final class GlideEngine implements ImageEngine {

    public static final GlideEngine INSTANCE = new GlideEngine();

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Long images are drawn into imageView like any other; longImageView and callback are not
        // touched.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
