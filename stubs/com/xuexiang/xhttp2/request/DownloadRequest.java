// Stand-in for XHttp2's DownloadRequest (the real library is not served): saves url as
// dir/fileName, as XHttp.downLoad(url).saveName(fileName).savePath(dir).execute(callBack).
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Streams url on the io scheduler into dir/fileName, creating missing folders, and reports the
 * running and total byte counts on the main thread after each chunk. Done is true only when the
 * two counts match, so an unknown length (-1) never reports done.
 */
public class DownloadRequest {
    private final String url;
    private String fileName;
    private String dir;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest saveName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequest savePath(String dir) {
        this.dir = dir;
        return this;
    }

    public Disposable execute(DownloadProgressCallBack<?> callBack) {
        File file = new File(dir, fileName);
        callBack.onStart();
        return Observable.<long[]>create(emitter -> {
            file.getParentFile().mkdirs();
            try (Response response = XHttpSDK.open(new Request.Builder().url(XHttpSDK.url(url)));
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    emitter.onNext(new long[]{done, total});
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                p -> callBack.update(p[0], p[1], p[0] == p[1]),
                e -> callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, String.valueOf(e.getMessage()))),
                () -> callBack.onComplete(file.getPath()));
    }
}
