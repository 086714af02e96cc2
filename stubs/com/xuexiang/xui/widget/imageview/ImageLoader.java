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

    public static ImageLoader a() {
        return get();
    }

    public void loadImage(ImageView view, Object path) {
        Glide.with(view).load(path).into(view);
    }

    public void a(ImageView view, Object path) {
        loadImage(view, path);
    }

    /** Clears the memory cache; main thread only. */
    public void a(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache; background thread only. */
    public void b(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
