// Stand-in for the WeChat Pay and Alipay clients and their payment service (not rebuilt here): a
// payment is unpaid unless a test's own call has set setPaid(true); an empty order is never paid.
// A paid order is first told to the merchant's server (the app's HTTP base URL, path /pay/notify/,
// with the order paid), as the payment service's notification does, then the client answers.
package com.calnovo.paystandin;

import com.xuexiang.xhttp2.XHttpSDK;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PayStandIn {
    private static boolean paid;

    private PayStandIn() {
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Pays one order (WeChat prepay id or Alipay order string); answers on the main thread. */
    public static void pay(String order, Runnable onPaid, Runnable onUnpaid) {
        if (!paid || order == null || order.isEmpty()) {
            onUnpaid.run();
            return;
        }
        Request.Builder notify = new Request.Builder().post(RequestBody.create(null, new byte[0]))
                .url(XHttpSDK.url("/pay/notify/").newBuilder().addQueryParameter("order", order).build());
        XHttpSDK.<String>parse(Observable.fromCallable(() -> XHttpSDK.data(notify)), String.class)
                .subscribe(reply -> onPaid.run(), e -> onUnpaid.run());
    }
}
