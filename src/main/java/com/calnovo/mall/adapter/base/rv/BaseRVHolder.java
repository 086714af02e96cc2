/*
 * Holder type that BaseRVAdapter creates for every row.
 */
package com.calnovo.mall.adapter.base.rv;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 列表ViewHolder：setVisible(false) 为 GONE，不占位
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(@NonNull View view) {
        super(view);
    }

    @NonNull
    @Override
    public BaseRVHolder setVisible(int viewId, boolean isVisible) {
        // Unlike INVISIBLE, GONE lets the sibling views close up over the hidden one.
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }
}
