/*
 * Shows a list as a five-column grid inside a RecyclerView. load swaps in the data and a new
 * adapter whose holders come from the given creator. Item taps are passed by adapter position to
 * every registered listener. Nested scrolling is turned off so the grid does not take part in a
 * parent's nested scrolling.
 */
package com.calnovo.mall.widget.transformers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.widget.transformers.holder.Holder;
import com.calnovo.mall.widget.transformers.holder.TransformersHolderCreator;
import com.calnovo.mall.widget.transformers.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 入口图标网格（每行5个）
 */
public class TransformersLayout<T> extends RecyclerView {
    private static final int SPAN = 5;
    private final List<OnTransformersItemClickListener> listeners = new ArrayList<>();
    private List<T> dataList = new ArrayList<>();

    public TransformersLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN));
        setNestedScrollingEnabled(false);
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        listeners.add(listener);
        return this;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        // The list is kept by reference, not copied, so later changes to it show only after the
        // adapter is notified or load runs again.
        dataList = data;
        setAdapter(new Adapter<Holder<T>>() {
            @NonNull
            @Override
            public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Holder<T> holder = creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
                // Listeners are read at tap time, so ones added after load also receive clicks.
                holder.itemView.setOnClickListener(v -> {
                    for (OnTransformersItemClickListener listener : listeners) {
                        // The position is read at tap time, so it stays right after items move.
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
                holder.onBind(dataList.get(position));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        });
    }
}
