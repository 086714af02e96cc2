/*
 * RecyclerView adapter for the pay keyboard. It builds each key in code as a plain centred
 * TextView, with no layout file, and binds it from the list of PayKeyboardNumberBean. A tap
 * reports the key's code, its name and its current adapter position through the callback given to
 * setClickCallBack. That callback must be set before any key is tapped, because the click listener
 * calls it without a check.
 */
package com.calnovo.mall.adapter.pay;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.model.pay.PayKeyboardNumberBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

/**
 * The keys of the pay-password keyboard; a tap hands the key's code and name to the callback.
 */
public class PayKeyboardNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickCallBack {
        void onClick(int code, String keyName, int position);
    }

    /**
     * The list is kept as it was passed in; after it changes, a notify call is needed for the keys
     * to update.
     */
    private final List<PayKeyboardNumberBean> keys;
    private ClickCallBack clickCallBack;

    public PayKeyboardNumberAdapter(List<PayKeyboardNumberBean> keys) {
        this.keys = keys;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        // The key's width fills its grid cell, and its height is 56dp converted to pixels for the
        // screen density.
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(56f)));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        return new RecyclerView.ViewHolder(key) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayKeyboardNumberBean bean = keys.get(position);
        ((TextView) holder.itemView).setText(bean.getKeyName());
        // The listener is replaced on every bind. bean is captured from this bind, but
        // getAdapterPosition is read at tap time.
        holder.itemView.setOnClickListener(v -> clickCallBack.onClick(bean.getCode(), bean.getKeyName(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }
}
