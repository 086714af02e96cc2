// Stand-in for XHttp2's ApiException (the real library is not served): a failed call, with the
// server's envelope Code (or the HTTP status, or -1 for a network/parse failure) and message.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
