/*
 * Bridges page JavaScript in an AgentWeb web view to native code by passing the string given to
 * backToApp unchanged to the last AndroidCallBack set; when none is set, the call is dropped.
 */
package com.calnovo.mall.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.core.AgentWeb;

public class AndroidInterface {
    private AgentWeb agentWeb;
    private Context context;

    private AndroidCallBack callBack;

    public void setCallBack(AndroidCallBack callBack) {
        this.callBack = callBack;
    }

    public AndroidInterface(AgentWeb agentWeb, Context context) {
        this.agentWeb = agentWeb;
        this.context = context;
    }

    /**
     * The WebView runs this on its own background thread, not the main thread, so a callback that
     * updates views must switch threads itself.
     */
    @JavascriptInterface
    public void backToApp(String jsonString){
        if(callBack!=null){
            callBack.onBackToApp(jsonString);
        }
    }

    public interface AndroidCallBack{
        void onBackToApp(String jsonString);
    }

}
