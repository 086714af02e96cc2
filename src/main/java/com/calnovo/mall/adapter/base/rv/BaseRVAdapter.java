/*
 * Base for the app's BRVAH lists. Rows are held in BaseRVHolder, load-more comes through
 * LoadMoreModule, and each bind is passed on to onBindVH with the item's index in the data.
 */
package com.calnovo.mall.adapter.base.rv;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 列表适配器（BRVAH，带加载更多）；子类只需实现 onBindVH
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> implements LoadMoreModule {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NonNull
    @Override
    protected BaseRVHolder createBaseViewHolder(@NonNull View view) {
        return new BaseRVHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseRVHolder holder, T item) {
        // position in getData(), header rows not counted
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void onBindVH(@NonNull BaseRVHolder holder, T item, int position);
}
