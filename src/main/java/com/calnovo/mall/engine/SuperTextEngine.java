package com.calnovo.mall.engine;

import android.content.Context;

import com.coorchice.library.image_engine.Engine;

public class SuperTextEngine implements Engine {

    private Context context;

    /**
     * Stores the given Context as is; nothing here checks it for null.
     */
    public SuperTextEngine(Context context) {
        this.context = context;
    }
}
