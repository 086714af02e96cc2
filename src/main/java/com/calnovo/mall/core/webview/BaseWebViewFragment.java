/*
 * Base for web pages. The title bar comes from initTitleBar. Once BaseFragment has set up the
 * view, AgentWeb is built in getContainer() with the subclass's chrome client and open-page way,
 * and it loads getUrl(). Pages that return no URL load their own content through mAgentWeb, as the
 * HTML and authorisation pages do. The web view's resume, pause and destroy follow the fragment's,
 * and back keys go to the page history first through onFragmentKeyDown.
 */
package com.calnovo.mall.core.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseFragment;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.DefaultWebClient;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 网页基类: builds the AgentWeb web view in getContainer() once the view exists and loads getUrl().
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    /**
     * Set in onViewCreated, which runs before onResume, onPause and onDestroyView use this field
     * without a null check.
     */
    protected AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_web_view;
    }

    @Override
    protected void initArgs() {
        parseArguments();
    }

    protected void parseArguments() {
    }

    @Override
    protected TitleBar createTitleBar() {
        return initTitleBar();
    }

    protected TitleBar initTitleBar() {
        return super.createTitleBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the layout and title bar exist before the container is looked up.
        super.onViewCreated(view, savedInstanceState);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContainer(), null)
                .setWebChromeClient(getWebChromeClient())
                .setOpenOtherPageWays(getOpenOtherPageWay())
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @NonNull
    protected ViewGroup getContainer() {
        return (ViewGroup) findViewById(R.id.container);
    }

    @Nullable
    protected String getUrl() {
        return null;
    }

    @Nullable
    protected WebChromeClient getWebChromeClient() {
        return null;
    }

    /** 打开其他页面的方式, null: 询问 */
    @Nullable
    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWay() {
        return null;
    }

    /** Back in the page's history; false when there is none. */
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // The null check covers a key that arrives before the web view is built.
        return mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    public void close() {
        popToBack();
    }

    @Override
    public void onResume() {
        // The web view resumes before the fragment's own onResume; in onPause and onDestroyView it
        // is likewise handled before super.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
