/*
 * Adds nothing to BaseRVAdapter; it only names the load-more use.
 */
package com.calnovo.mall.adapter.base.rv;

/**
 * 带加载更多的列表适配器
 */
public abstract class BaseRVLoadMoreAdapter<T> extends BaseRVAdapter<T> {

    public BaseRVLoadMoreAdapter(int layoutResId) {
        super(layoutResId);
    }
}
