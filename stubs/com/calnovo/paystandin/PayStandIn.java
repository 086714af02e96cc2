// Stand-in for the WeChat Pay and Alipay clients (payment services, not rebuilt here): a payment
// is unpaid unless a test's own call has set setPaid(true); an empty order is never paid.
package com.calnovo.paystandin;

public final class PayStandIn {
    private static boolean paid;

    private PayStandIn() {
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Pays one order (WeChat prepay id or Alipay order string); true when paid. */
    public static boolean pay(String order) {
        return paid && order != null && !order.isEmpty();
    }
}
