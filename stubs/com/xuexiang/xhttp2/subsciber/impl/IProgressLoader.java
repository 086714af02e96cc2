// Stand-in for XHttp2's IProgressLoader (the real library is not served): a loading indicator.
package com.xuexiang.xhttp2.subsciber.impl;

public interface IProgressLoader {
    /** Updates the message. */
    void updateMessage(String message);

    void showLoading();

    void dismissLoading();
}
