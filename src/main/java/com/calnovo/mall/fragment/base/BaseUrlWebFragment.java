/*
 * Loads the URL passed in _value. The title bar starts empty and then shows each title the page
 * reports.
 */
package com.calnovo.mall.fragment.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 公共跳转碎片: loads the URL in _value, titled by the page.
 */
@Page(name = "公共跳转碎片", anim = CoreAnim.none)
public class BaseUrlWebFragment extends BaseWebViewFragment {
    /**
     * Set in initTitleBar, which runs before the chrome client can report a title.
     */
    private TitleBar titleBar;

    @Override
    protected String getUrl() {
        return getArguments().getString("_value");
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar = super.initTitleBar().setTitle("");
        return titleBar;
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again on each page load, so the title follows navigation inside the web
                // view.
                titleBar.setTitle(title);
            }
        };
    }
}
