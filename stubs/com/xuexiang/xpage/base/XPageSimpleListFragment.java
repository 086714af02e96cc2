package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

// Stand-in for XPage's XPageSimpleListFragment (the real library is not served): a page listing the
// texts from initSimpleData; a tap calls onItemClick.
public abstract class XPageSimpleListFragment extends XPageFragment {
    private ListView list;

    protected abstract List<String> initSimpleData(List<String> items);

    protected abstract void onItemClick(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                initSimpleData(new ArrayList<>())));
        list.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        layout.addView(list);
        root = layout;
        return layout;
    }

    /** The list view. */
    protected ListView getListView() {
        return list;
    }
}
