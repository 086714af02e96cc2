// Stand-in for XUI's BaseRecyclerAdapter (the real library is not served): a list adapter that inflates one layout per view type.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> mData;

    public BaseRecyclerAdapter(List<T> data) {
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract int getItemLayoutId(int viewType);

    /**
     * Receives a plain RecyclerView.ViewHolder in this stub, not the RecyclerViewHolder with
     * view-lookup helpers that XUI's adapter passes.
     */
    protected abstract void bindData(@NonNull RecyclerView.ViewHolder holder, int position, T item);
}
