package com.xuexiang.xpage.base;

import com.xuexiang.xpage.PageConfig;

import java.util.List;

// Stand-in for XPage's XPageContainerListFragment (the real library is not served): lists the pages of
// getPagesClasses() by name; a tap opens that page.
public abstract class XPageContainerListFragment extends XPageSimpleListFragment {

    protected abstract Class<? extends XPageFragment>[] getPagesClasses();

    @Override
    protected List<String> initSimpleData(List<String> items) {
        for (Class<?> cls : getPagesClasses()) {
            items.add(PageConfig.nameOf(cls));
        }
        return items;
    }

    protected void onItemClick(int position) {
        openPage(getPagesClasses()[position]);
    }
}
