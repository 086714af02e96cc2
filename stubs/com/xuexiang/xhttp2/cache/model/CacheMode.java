// Stand-in for XHttp2's CacheMode (the real library is not served).
package com.xuexiang.xhttp2.cache.model;

public enum CacheMode {
    /** Remote only. */
    NO_CACHE,
    /** Last answer kept in memory first, then the remote one if it differs. */
    CACHE_REMOTE_DISTINCT
}
