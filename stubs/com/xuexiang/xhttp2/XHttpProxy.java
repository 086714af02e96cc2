// Stand-in for XHttp2's XHttpProxy (the real library is not served): implements an API interface
// whose methods carry @NetMethod. Each call becomes one request against the base URL: a GET (or
// paramType 3) sends the arguments as URL query, a POST as a JSON object of parameterNames ->
// arguments. It returns an Observable of the method's declared type (see XHttpSDK for the
// envelope); it runs on the io scheduler and answers on the main thread.
package com.xuexiang.xhttp2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xuexiang.xhttp2.annotation.NetMethod;
import com.xuexiang.xhttp2.cache.model.CacheMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class XHttpProxy {
    /** Last Data text per request, for CacheMode.CACHE_REMOTE_DISTINCT. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private XHttpProxy() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (p, method, args) -> {
            NetMethod net = method.getAnnotation(NetMethod.class);
            String[] names = net.parameterNames();
            boolean query = "get".equals(net.action()) || net.paramType() == 3;
            HttpUrl.Builder url = XHttpSDK.url(net.url()).newBuilder();
            JsonObject json = new JsonObject();
            Gson gson = new Gson();
            for (int i = 0; i < names.length; i++) {
                if (args[i] == null) {
                    continue;
                }
                if (query) {
                    url.addQueryParameter(names[i], String.valueOf(args[i]));
                } else {
                    json.add(names[i], gson.toJsonTree(args[i]));
                }
            }
            Request.Builder request = new Request.Builder().url(url.build());
            if (!query) {
                request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json.toString()));
            }
            String key = url.build() + " " + json;
            Observable<String> data = Observable.fromCallable(() -> XHttpSDK.data(request)).doOnNext(s -> CACHE.put(key, s));
            String cached = CACHE.get(key);
            if (net.cacheMode() == CacheMode.CACHE_REMOTE_DISTINCT && cached != null) {
                data = data.filter(s -> !s.equals(cached)).startWith(cached);
            }
            return XHttpSDK.parse(data, ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        });
    }
}
