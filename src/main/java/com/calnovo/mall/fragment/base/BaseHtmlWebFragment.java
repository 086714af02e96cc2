/*
 * Shows HTML that is passed in as a string. The title bar takes _title, and after the base class
 * has built the web view, the HTML from _value is loaded with no base URL.
 */
package com.calnovo.mall.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 协议: shows the HTML in _value under the title in _title.
 */
@Page(name = "协议", anim = CoreAnim.none)
public class BaseHtmlWebFragment extends BaseWebViewFragment {

    @Override
    protected TitleBar initTitleBar() {
        return super.initTitleBar().setTitle(getArguments().getString("_title"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super, so mAgentWeb already exists. The HTML is read as UTF-8 text.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, getArguments().getString("_value"), "text/html", "utf-8", null);
    }
}
