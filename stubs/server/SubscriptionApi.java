// Part of the backend stand-in (see Server): Api.ISubscription. One join product, and per account
// the signed agreements (sales: type 1, custody: type 2; each one serves one order) and the join
// orders. payStatus: 0 to pay, 1 done, 2 in review, 3 review failed. A WeChat/Alipay order stays
// to pay until the pay stand-in's notification of its payment (pay/notify), a bank transfer in
// review until settle(...) (tests: the back office's review).
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SubscriptionApi {
    private static SubscriptionApi current;

    /** The app's AgreementEntity (and SubscriptionContractInfoBean). */
    static final class Agreement {
        int id, productId, userId, agreementType, isUse;
        String status = "1", legalPerson, legalId, legalPhone, legalCompany, createTime, dmMallmAgreementOrder,
                agreementCode, agreementFilePath, signImg;
    }

    /** The app's SubscriptionOrderForMineBean.RowsEntity. */
    static final class Order {
        int productId, userId, payStatus;
        double buyPrice;
        String id, orderNum, number, orderTime, totalAmount, picUrl, shopName, summary, buyAgreementCode,
                entrustAgreementCode, receiveNum, reason, payMethod, payVoucher;
    }

    private final Map<String, Object> product = new HashMap<>();
    private final List<Agreement> agreements = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final String pdf;
    private int seq;

    SubscriptionApi(Server s) {
        current = this;
        pdf = s.url() + "/files/agreement.pdf";
        product.put("id", 1);
        product.put("price", "1980.00");
        product.put("shopName", "示例加盟套餐");
        product.put("summary", "加盟示例商城，共享平台收益");
        product.put("picUrl", s.url() + "/files/circle2.png");
        // the company account a bank transfer pays to
        product.put("accountName", "示例商城科技有限公司");
        product.put("bankName", "示例银行上海分行");
        product.put("bankAccount", "6222 0210 0100 8888 001");

        s.get("/mall/app/sub/getProductInfo/", r -> product(r.param("productId")));

        s.get("/mall/app/sub/checkAgreement/", r -> {
            Db.Account u = r.user();
            product(r.param("productId"));
            Map<String, Object> m = new HashMap<>();
            for (int type = 1; type <= 2; type++) {
                Agreement a = latest(u, type);
                String k = type == 1 ? "sale" : "entrust";
                m.put(k + "Status", a == null ? 0 : 1);
                m.put(k + "Use", a == null ? 0 : a.isUse);
                m.put(k + "AgreementCode", a == null ? null : a.agreementCode);
            }
            return m;
        });

        // the agreement of the code, else the unsigned one of the type, filled from the last signature
        s.get("/mall/app/sub/getAgreement/", r -> {
            Db.Account u = r.user();
            product(r.param("productId"));
            String code = r.param("agreementCode");
            if (code != null && !code.isEmpty()) {
                return agreement(u, code, 0);
            }
            int type = r.intParam("type", 0);
            Agreement last = agreements.stream().filter(x -> x.userId == u.mid).reduce((x, y) -> y).orElse(null);
            Agreement a = new Agreement();
            a.agreementType = type;
            a.agreementFilePath = pdf;
            a.status = "0";
            a.legalPhone = last == null ? u.mobile : last.legalPhone;
            if (last != null) {
                a.legalPerson = last.legalPerson;
                a.legalId = last.legalId;
                a.legalCompany = last.legalCompany;
            }
            return a;
        });

        s.post("/mall/app/sub/signAgreement/", r -> {
            Db.Account u = r.user();
            product(r.param("productId"));
            int type = r.intParam("agreementType", 0);
            if (type != 1 && type != 2) {
                throw new Server.Fail(1, "合同类型错误");
            }
            check(r.param("legalPerson"), ".+", "请输入姓名");
            check(r.param("legalId"), "\\d{17}[\\dXx]", "身份证号格式不正确");
            check(r.param("legalPhone"), "1\\d{10}", "手机号格式不正确");
            check(r.param("signImg"), ".+", "请先签名");
            Agreement a = new Agreement();
            a.id = agreements.size() + 1;
            a.productId = 1;
            a.userId = u.mid;
            a.agreementType = type;
            a.legalPerson = r.param("legalPerson");
            a.legalId = r.param("legalId");
            a.legalPhone = r.param("legalPhone");
            a.legalCompany = r.param("legalCompany");
            a.signImg = r.param("signImg");
            a.createTime = now();
            a.agreementCode = String.format("%s%06d", type == 1 ? "SA" : "EA", a.id);
            a.agreementFilePath = pdf;
            agreements.add(a);
            return a.agreementCode;
        });

        s.post("/mall/app/sub/payOrder/", r -> {
            Db.Account u = r.user();
            Map<String, Object> p = product(r.param("productId"));
            int number = r.intParam("number", 0);
            if (number < 1 || number > 99999) {
                throw new Server.Fail(1, "购买数量须在1到99999之间");
            }
            String payType = String.valueOf(r.param("payType"));
            if (!List.of("WX_PAY", "ALI_PAY", "BANK_PAY").contains(payType)) {
                throw new Server.Fail(1, "请选择支付方式");
            }
            boolean bank = payType.equals("BANK_PAY");
            if (bank) {
                check(r.param("payVoucher"), ".+", "请上传转账凭证");
            }
            Agreement sale = agreement(u, r.param("saleAgreementCode"), 1);
            Agreement entrust = agreement(u, r.param("entrustAgreementCode"), 2);
            if (sale.isUse == 1 || entrust.isUse == 1) {
                throw new Server.Fail(1, "请先签署合同");
            }
            if (!bank && orders.stream().anyMatch(o -> o.userId == u.mid && o.payStatus == 0)) {
                return Map.of("status", 1);
            }
            Order o = new Order();
            o.id = String.valueOf(++seq);
            o.orderNum = String.format("SO%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), seq);
            o.productId = 1;
            o.userId = u.mid;
            o.number = o.receiveNum = String.valueOf(number);
            o.buyPrice = Double.parseDouble((String) p.get("price"));
            o.totalAmount = new BigDecimal((String) p.get("price")).multiply(BigDecimal.valueOf(number)).toPlainString();
            o.picUrl = (String) p.get("picUrl");
            o.shopName = (String) p.get("shopName");
            o.summary = (String) p.get("summary");
            o.buyAgreementCode = sale.agreementCode;
            o.entrustAgreementCode = entrust.agreementCode;
            o.payMethod = payType;
            o.payVoucher = r.param("payVoucher");
            o.orderTime = now();
            o.payStatus = bank ? 2 : 0;
            sale.isUse = entrust.isUse = 1;
            sale.dmMallmAgreementOrder = entrust.dmMallmAgreementOrder = o.id;
            orders.add(o);
            return bank ? Map.of("status", 0) : prepay(o);
        });

        s.post("/mall/app/sub/payPreOrder/", r -> prepay(order(r.user(), r.param("orderNum"), 0, "订单不是待支付状态")));

        // the payment service's notification: the order (prepay id or Alipay order string) is paid
        s.post("/pay/notify/", r -> {
            String paid = String.valueOf(r.param("order"));
            for (Order o : orders) {
                if (o.payStatus == 0 && (paid.equals("wx" + o.orderNum) || paid.startsWith("out_trade_no=" + o.orderNum + "&"))) {
                    o.payStatus = 1;
                    return "success";
                }
            }
            throw new Server.Fail(1, "订单不是待支付状态");
        });

        // the app sends the order number as orderId; cancelling frees the order's agreements again
        s.post("/mall/app/sub/cancelOrder/", r -> {
            Order o = order(r.user(), r.param("orderId"), 0, "只能取消待支付的订单");
            orders.remove(o);
            for (Agreement a : agreements) {
                if (o.id.equals(a.dmMallmAgreementOrder)) {
                    a.isUse = 0;
                    a.dmMallmAgreementOrder = null;
                }
            }
            return "订单已取消";
        });

        s.post("/mall/app/sub/checkPreOrder/", r -> {
            Order o = order(r.user(), r.param("orderNum"), 3, "订单不是审核失败状态");
            check(r.param("payVoucher"), ".+", "请上传转账凭证");
            o.payVoucher = r.param("payVoucher");
            o.payStatus = 2;
            o.reason = null;
            return "已重新提交审核";
        });

        // payStatus empty: all; newest first
        s.get("/mall/app/sub/getOrderPage/", r -> {
            Db.Account u = r.user();
            String status = r.param("payStatus");
            int page = r.intParam("pageNum", 1);
            int size = r.intParam("pageSize", 10);
            List<Order> all = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId == u.mid && (status == null || status.isEmpty() || status.equals(String.valueOf(o.payStatus)))) {
                    all.add(o);
                }
            }
            Map<String, Object> m = new HashMap<>();
            m.put("total", all.size());
            m.put("pages", (all.size() + size - 1) / size);
            m.put("pageSize", size);
            m.put("currentPage", page);
            m.put("rows", all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size())));
            return m;
        });

        s.get("/mall/app/sub/queryAgreement/", r -> {
            Db.Account u = r.user();
            String id = r.param("orderId");
            check(id, ".+", "合同编号不能为空");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Agreement a : agreements) {
                if (a.userId == u.mid && id.equals(a.dmMallmAgreementOrder) && r.intParam("pageNum", 1) == 1) {
                    list.add(Map.of("agreement", a, "type", a.agreementType == 1 ? "saleAgreement" : "entrustAgreement"));
                }
            }
            return list;
        });
    }

    /** Tests: the review of an order: reason null makes it done, else review failed. */
    public static void settle(String orderNum, String reason) {
        synchronized (Server.db()) {
            for (Order o : current.orders) {
                if (o.orderNum.equals(orderNum)) {
                    o.payStatus = reason == null ? 1 : 3;
                    o.reason = reason;
                }
            }
        }
    }

    private Map<String, Object> product(String id) throws Server.Fail {
        if (id != null && !id.isEmpty() && !id.equals("1")) {
            throw new Server.Fail(1, "商品不存在");
        }
        return product;
    }

    /** The account's newest agreement of the type, or null. */
    private Agreement latest(Db.Account u, int type) {
        return agreements.stream().filter(a -> a.userId == u.mid && a.agreementType == type).reduce((a, b) -> b).orElse(null);
    }

    /** The account's agreement of the code (and the type, unless 0). */
    private Agreement agreement(Db.Account u, String code, int type) throws Server.Fail {
        for (Agreement a : agreements) {
            if (a.userId == u.mid && a.agreementCode.equals(code) && (type == 0 || a.agreementType == type)) {
                return a;
            }
        }
        throw new Server.Fail(1, "请先签署合同");
    }

    /** The account's order of the number (or id) in the pay status. */
    private Order order(Db.Account u, String num, int payStatus, String refused) throws Server.Fail {
        for (Order o : orders) {
            if (o.userId == u.mid && (o.orderNum.equals(num) || o.id.equals(num))) {
                if (o.payStatus != payStatus) {
                    throw new Server.Fail(1, refused);
                }
                return o;
            }
        }
        throw new Server.Fail(1, "订单不存在");
    }

    /** The app-pay fields (PayPrepayBean) of an order: WeChat's, and Alipay's order string. */
    private static Map<String, Object> prepay(Order o) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = UUID.nameUUIDFromBytes((o.orderNum + nonce + ts).getBytes()).toString().replace("-", "").toUpperCase();
        Map<String, Object> m = new HashMap<>(Map.of("status", 0, "partnerId", "1900000109", "prepayId", "wx" + o.orderNum,
                "nonceStr", nonce, "timestamp", ts, "sign", sign));
        if ("ALI_PAY".equals(o.payMethod)) {
            m.put("orderInfo", "out_trade_no=" + o.orderNum + "&total_amount=" + o.totalAmount + "&sign=" + sign);
        }
        return m;
    }

    private static void check(String value, String regex, String refused) throws Server.Fail {
        if (value == null || !value.matches(regex)) {
            throw new Server.Fail(1, refused);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
