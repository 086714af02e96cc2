// Stand-in for XHttp2's IProgressResponseCallBack (the real library is not served): upload progress.
package com.xuexiang.xhttp2.callback.impl;

public interface IProgressResponseCallBack {
    void onResponseProgress(long currentSize, long totalSize, boolean done);
}
