// Stand-in for XHttp2's XHttpSDK (the real library is not served): the HTTP setup and the one
// place requests run. The app's Application calls init(this), setBaseUrl(url) and
// addInterceptor(...) (e.g. to add "Authorization: Bearer <token>").
// Every reply is the envelope {"Code":0,"Msg":"...","Data":...}: Code 0 is success, any other
// Code becomes ApiException(Code, Msg); an absent or null Data stands for Msg.
package com.xuexiang.xhttp2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class XHttpSDK {
    private static Context context;
    private static String baseUrl = "";
    private static OkHttpClient client = new OkHttpClient();

    private XHttpSDK() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void addInterceptor(Interceptor interceptor) {
        client = client.newBuilder().addInterceptor(interceptor).build();
    }

    /** url resolved against the base URL, as a link is (a path from "/" replaces the base's path). */
    public static HttpUrl url(String url) {
        return url.startsWith("http") ? HttpUrl.get(url) : HttpUrl.get(baseUrl).resolve(url);
    }

    /** Runs the request (blocking) with the common headers of XHttp.getCommonHeaders(); a non-2xx status fails. */
    public static Response open(Request.Builder request) throws ApiException {
        XHttp.getCommonHeaders().forEach(request::header);
        try {
            Response response = client.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new ApiException(response.code(), response.message());
            }
            return response;
        } catch (IOException e) {
            throw new ApiException(-1, e.getMessage());
        }
    }

    /** Runs the request and returns the envelope's Data as JSON text. */
    public static String data(Request.Builder request) throws ApiException {
        JsonObject envelope;
        try (Response response = open(request)) {
            envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new ApiException(-1, e.getMessage());
        }
        String msg = envelope.has("Msg") ? envelope.get("Msg").getAsString() : "";
        int code = envelope.get("Code").getAsInt();
        if (code != 0) {
            throw new ApiException(code, msg);
        }
        JsonElement data = envelope.get("Data");
        return data == null || data.isJsonNull() ? new Gson().toJson(msg) : data.toString();
    }

    /** Parses each JSON text as type; runs upstream on the io scheduler, answers on the main thread. */
    public static <T> Observable<T> parse(Observable<String> json, Type type) {
        return json.map(s -> new Gson().<T>fromJson(s, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
