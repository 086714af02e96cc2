package com.calnovo.mall.engine;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.ImageEngine;

class SuperTextEngine$1 extends SimpleTarget<Drawable> {
    ImageEngine.Callback callback;

    SuperTextEngine$1(ImageEngine.Callback callback) {
        this.callback = callback;
    }

    /**
     * Hands the loaded Drawable to the callback given at construction and ignores the transition
     * argument.
     */
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        this.callback.onCompleted(resource);
    }
}
