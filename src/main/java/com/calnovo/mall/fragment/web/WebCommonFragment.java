/*
 * Web shell page built on BaseWebViewFragment. parseArguments reads a URL, an open-way code and a
 * close-on-pause flag from the arguments, and the overrides hand these to the base class as the
 * URL, the policy for opening other pages and the container. The title bar starts with an empty
 * title and is replaced by each usable page title the Chrome client receives. When the flag is
 * set, any pause closes the page.
 */
package com.calnovo.mall.fragment.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.core.client.DefaultWebClient;
import com.calnovo.mall.R;
import com.calnovo.mall.core.webview.BaseWebViewFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.ObjectUtils;

/**
 * 公共web壳浏览器
 */
@Page(name = "公共web壳浏览器", anim = CoreAnim.none)
public class WebCommonFragment extends BaseWebViewFragment {
    private String url;
    private TitleBar titleBar;
    private boolean closeOnPause;

    /**打开方式*/
    private int openWay;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_view;
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("_url");
            // Absent keys give Bundle defaults: openWay 0, which maps to DISALLOW, and
            // closeOnPause false; url stays null.
            openWay = bundle.getInt("_open_way");
            closeOnPause = bundle.getBoolean("_close_pause");
        }

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    @NonNull
    @Override
    protected ViewGroup getContainer() {
        // The container is looked up in the host activity, not in this fragment's own empty
        // layout, so the fragment must be attached when this runs.
        return getActivity().findViewById(R.id.container);
    }

    /**
     * 打开其他页面的方式 1：直接打开 2：询问是否打开 其他：禁止打开
     */
    @Nullable
    @Override
    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWay() {
        // For example, openWay 1 gives DERECT, 2 gives ASK, and 0 or any other value gives
        // DISALLOW.
        if (1 == openWay) {
            return DefaultWebClient.OpenOtherPageWays.DERECT; //直接打开其他页面
        } else if (2 == openWay) {
            return DefaultWebClient.OpenOtherPageWays.ASK; //询问是否打开其他app应用
        }
        return DefaultWebClient.OpenOtherPageWays.DISALLOW; //禁止打开
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the page, including one caused by another screen covering it, not only
        // when the user leaves.
        if(closeOnPause){
            close();
        }
    }

    @Nullable
    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected TitleBar initTitleBar() {
        // The bar is kept in a field so onReceivedTitle can change the title later.
        titleBar = super.initTitleBar().setTitle("");
       return titleBar;
    }

    @Nullable
    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and titles containing about:blank are ignored, so the previous
                // title stays shown while a blank page loads.
                if(ObjectUtils.isNotEmpty(title) && !title.contains("about:blank")){
                    titleBar.setTitle(title);
                }
            }
        };
    }
}
