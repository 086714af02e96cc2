/*
 * ListView adapter that shows each item as a title plus an optional subtitle. Items are maps read
 * under "key_title" and "key_sub_title". Subclasses can change the holder or the binding by
 * overriding createViewHolder and bindData.
 */
package com.calnovo.mall.core.base;

import android.view.View;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;
import com.xuexiang.xutil.common.StringUtils;

import java.util.Map;

/**
 * @Description 简单的列表适配器
 */
public class SimpleListAdapter extends BaseListAdapter {
    @Override
    protected void convert(Object holder, Object simpleItem, int position) {
        // Items must be Map<String, String> and holders the ViewHolder from createViewHolder,
        // otherwise the casts throw ClassCastException.
        bindData((ViewHolder) holder, (Map<String, String>) simpleItem, position);
    }

    @Override
    protected Object newViewHolder(View root) {
        return createViewHolder(root);
    }

    /**
     * Both views come from adapter_item_simple_list_2 through tv_title and tv_sub_title.
     */
    protected ViewHolder createViewHolder(View root) {
        ViewHolder holder = new ViewHolder();
        holder.titleView = root.findViewById(R.id.tv_title);
        holder.subTitleView = root.findViewById(R.id.tv_sub_title);
        return holder;
    }

    protected void bindData(ViewHolder holder, Map<String, String> simpleItem, int position) {
        holder.titleView.setText(simpleItem.get("key_title"));
        // The subtitle is shown only when StringUtils.isEmpty returns false for it. Otherwise it is GONE
        // so the row collapses to the title.
        if(!StringUtils.isEmpty(simpleItem.get("key_sub_title"))) {
            holder.subTitleView.setText(simpleItem.get("key_sub_title"));
            holder.subTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subTitleView.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_simple_list_2;
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView subTitleView;

    }

    /**
     * Starts with null data for the base adapter; protected, so it is created from a subclass or
     * from this package.
     */
    protected SimpleListAdapter() {
        super(null);
    }
}
