// Stand-in for JD Kepler's KeplerApiManager (plain stand-in: no JD client is here). Every open,
// sign-in and cart call reports, on the main looper, that the JD client is missing; a cancelled
// task reports nothing.
package com.kepler.jd.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

/**
 * Ignores the attach parameters, context and timeout, which the Kepler SDK uses when it opens the
 * JD app. A task cancelled before the main looper runs its posted status gets no callback.
 */
public class KeplerApiManager {
    public static final int NO_JD_APP = 3;
    private static final String NO_JD_MSG = "未安装京东客户端";
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    /** The link of the last openJDUrlPage hand-off (for tests). */
    public static String lastUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static KeplerApiManager getWebViewService() { return INSTANCE; }

    private KelperTask open(OpenAppAction action) {
        KelperTask task = new KelperTask();
        handler.post(() -> {
            if (!task.isCancel()) action.onStatus(NO_JD_APP);
        });
        return task;
    }

    public KelperTask openJDUrlPage(String url, KeplerAttachParameter p, Context c, OpenAppAction a, int timeout)
            throws JSONException {
        lastUrl = url;
        return open(a);
    }

    public KelperTask openProductDetailPage(String skuId, KeplerAttachParameter p, Context c, OpenAppAction a, int timeout) {
        return open(a);
    }

    public KelperTask openNavigationPage(KeplerAttachParameter p, Context c, OpenAppAction a, int timeout) {
        return open(a);
    }

    public KelperTask openCartPage(KeplerAttachParameter p, Context c, OpenAppAction a, int timeout) {
        return open(a);
    }

    public KelperTask openOrderListPage(KeplerAttachParameter p, Context c, OpenAppAction a, int timeout) {
        return open(a);
    }

    public KelperTask openSearchPage(String word, KeplerAttachParameter p, Context c, OpenAppAction a, int timeout) {
        return open(a);
    }

    public void login(Activity activity, LoginListener listener) {
        handler.post(() -> listener.authFailed(NO_JD_APP));
    }

    public void checkLoginState(ActionCallBck callback) {
        error(callback);
    }

    public void addToCart(Activity activity, String shopId, String skuId, String bizId, String token, String extParam,
                          ActionCallBck callback) {
        error(callback);
    }

    public void addSkusToCar(Activity activity, String shopIds, String skuIds, String evid, String extParam, String pin,
                             String orderBack, ActionCallBck callback) {
        error(callback);
    }

    private void error(ActionCallBck callback) {
        handler.post(() -> callback.onErrCall(NO_JD_APP, NO_JD_MSG));
    }
}
