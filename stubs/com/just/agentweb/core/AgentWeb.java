// Stand-in for AgentWeb (plain stand-in: the library is not served): a builder that puts an
// android.webkit.WebView into the given container and loads the URL. The creator, URL loader, JS
// interface holder and lifecycle views of the real library are this same object.
// Use: AgentWeb.with(fragment).setAgentWebParent(container, lp).setWebChromeClient(c)
//      .setOpenOtherPageWays(w).createAgentWeb().ready().go(url)
package com.just.agentweb.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.just.agentweb.core.client.DefaultWebClient;

/**
 * Builds a bare WebView with JavaScript and DOM storage on, filling the parent unless layout
 * params are given, and loads the URL in it. Unlike the AgentWeb library, which can add a progress
 * indicator, this stub shows none.
 */
public class AgentWeb {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A given WebViewClient replaces the default one, which applies the open-other-page way.
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new DefaultWebClient(b.activity, b.ways));
        if (b.webChromeClient != null) webView.setWebChromeClient(b.webChromeClient);
        b.parent.addView(webView, b.layoutParams != null ? b.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public AgentWeb getWebCreator() { return this; }

    public WebView getWebView() { return webView; }

    public AgentWeb getUrlLoader() { return this; }

    public void loadUrl(String url) { webView.loadUrl(url); }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public AgentWeb getJsInterfaceHolder() { return this; }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public AgentWeb getWebLifeCycle() { return this; }

    public void onPause() { webView.onPause(); }

    public void onResume() { webView.onResume(); }

    public void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private DefaultWebClient.OpenOtherPageWays ways = DefaultWebClient.OpenOtherPageWays.ASK;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            if (ways != null) this.ways = ways;
            return this;
        }

        public Builder createAgentWeb() { return this; }

        public Builder ready() { return this; }

        /** Builds the web view and loads url (none when url is null). */
        public AgentWeb go(String url) {
            AgentWeb web = new AgentWeb(this);
            if (url != null) web.loadUrl(url);
            return web;
        }
    }
}
