package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import java.util.List;

// Stand-in for XPage's PageConfiguration (the real library is not served): gives the page list at init.
public interface PageConfiguration {
    List<PageInfo> registerPages(Context context);
}
