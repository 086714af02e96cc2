// Stand-in for XUI's ImageLoader (the real library is not served): image loading and cache
// clearing through Glide.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, Object path) {
        Glide.with(view).load(path).into(view);
    }

    /** Clears the memory cache; main thread only. */
    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache; background thread only. */
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
