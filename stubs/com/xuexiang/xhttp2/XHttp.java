// Stand-in for XHttp2's XHttp (the real library is not served): common headers and the
// upload/download request builders.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.DownloadRequest;
import com.xuexiang.xhttp2.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XHttp {
    private static final Map<String, String> HEADERS = new ConcurrentHashMap<>();

    private XHttp() {
    }

    /** Headers sent with every request. */
    public static Map<String, String> getCommonHeaders() {
        return HEADERS;
    }

    /** Multipart POST to url. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Download of url. */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
