// Stand-in for XUI's BaseListAdapter (the real library is not served): a ListView adapter with a view-holder hook.
package com.xuexiang.xui.adapter.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H> extends BaseAdapter {
    protected List<T> mData;

    public BaseListAdapter(List<T> data) {
        mData = data != null ? data : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            convertView.setTag(newViewHolder(convertView));
        }
        convert((H) convertView.getTag(), getItem(position), position);
        return convertView;
    }

    /** Binds one row. */
    protected abstract void convert(H holder, T item, int position);

    /** Creates the holder for a new row view. */
    protected abstract H newViewHolder(View root);

    /** The row layout id. */
    protected abstract int getLayoutId();
}
