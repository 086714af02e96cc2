/*
 * Abstract RecyclerView view holder whose subclasses fill their item view from one data item of
 * type T in onBind.
 */
package com.calnovo.mall.widget.transformers.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One entry of a TransformersLayout.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(T data);
}
