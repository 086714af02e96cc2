package com.calnovo.mall.engine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.coorchice.library.ImageEngine;
import com.coorchice.library.image_engine.Engine;

public class SuperTextEngine implements Engine {

    private Context context;

    /**
     * Stores the given Context as is; nothing here checks it for null.
     */
    public SuperTextEngine(Context context) {
        this.context = context;
    }

    @Override
    public void load(String url, ImageEngine.Callback callback) {
        Glide.with(context).load(url).into(new SuperTextEngine$1(callback));
    }
}
