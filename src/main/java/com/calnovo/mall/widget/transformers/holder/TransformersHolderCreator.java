package com.calnovo.mall.widget.transformers.holder;

import android.view.View;

/**
 * Makes the entries of a TransformersLayout from its item layout.
 */
public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
