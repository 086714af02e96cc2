/*
 * Adapts Glide to the ImageEngine.Callback contract. load starts a Glide request for the URL using
 * the stored context, and a CallbackTarget passes the decoded Drawable to the callback.
 */
package com.calnovo.mall.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.ImageEngine;
import com.coorchice.library.image_engine.Engine;

public class SuperTextEngine implements Engine {

    private Context context;

    public SuperTextEngine(Context context) {
        this.context = context;
    }

    @Override
    public void load(String url, ImageEngine.Callback callback) {
        Glide.with(context).load(url).into(new CallbackTarget(callback));
    }

    /**
     * Only onResourceReady is overridden, so the callback hears only of drawables that finished
     * loading. No failure or clear hook is overridden here.
     */
    static class CallbackTarget extends SimpleTarget<Drawable> {
        ImageEngine.Callback callback;

        CallbackTarget(ImageEngine.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            this.callback.onCompleted(resource);
        }
    }
}
