// Stand-in for XHttp2's PostRequest (the real library is not served): a multipart POST of form
// fields and files, as XHttp.post(url).params(key, value).uploadFile(key, file, progress).execute(Bean.class).
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Collects form fields and files into one multipart body, then posts it through XHttpSDK. Each
 * file part is read in chunks of up to 8192 bytes, and each chunk is flushed before the bytes sent
 * so far are reported against the file's length.
 */
public class PostRequest {
    private final String url;
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, Object value) {
        body.addFormDataPart(key, String.valueOf(value));
        return this;
    }

    public PostRequest uploadFile(String key, File file, IProgressResponseCallBack progress) {
        body.addFormDataPart(key, file.getName(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long done = 0;
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        done += n;
                        progress.onResponseProgress(done, file.length(), done == file.length());
                    }
                }
            }
        });
        return this;
    }

    /** Sends the request; the envelope's Data is parsed as type. */
    public <T> Observable<T> execute(Class<T> type) {
        Request.Builder request = new Request.Builder().url(XHttpSDK.url(url)).post(body.build());
        return XHttpSDK.parse(Observable.fromCallable(() -> XHttpSDK.data(request)), type);
    }
}
