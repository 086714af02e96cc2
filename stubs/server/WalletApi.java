// Part of the backend stand-in (see Server): the wallet of Api.IMember per account: balance,
// withdraw accounts (cardType = settType: 1 Alipay, 2 WeChat, 3 bank card, one default per type),
// withdrawals with the pay password (Db.Account.payPwd) and a flat fee, and the money flow.
// Amounts are kept in fen and answered as yuan text. Income comes from WalletApi.income (tests).
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WalletApi {
    static final long HAND_FEE = 100;
    private static final String[] BANKS = {"ICBC", "中国工商银行", "ABC", "中国农业银行", "BOC", "中国银行",
            "CCB", "中国建设银行", "COMM", "交通银行", "CMB", "招商银行", "CIB", "兴业银行", "PSBC", "中国邮政储蓄银行"};
    private static WalletApi current;

    private static final class Wallet {
        long balance, income, withdrawn;
        int lastType;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> flow = new ArrayList<>();
    }

    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private int lastId;

    WalletApi(Server s) {
        current = this;
        s.get("/member/app/member/getMyWallet/", r -> {
            Wallet w = wallet(r.user());
            return Map.of("totalAmount", yuan(w.balance), "totalIncome", yuan(w.income), "totalWithdraw", yuan(w.withdrawn));
        });
        s.get("/member/app/bankCard/selectUserAmountBindingBankInfo/", r -> {
            Wallet w = wallet(r.user());
            JsonObject o = new JsonObject();
            o.addProperty("defaultType", w.lastType != 0 ? w.lastType : account(w, 3) == null && account(w, 1) != null ? 1 : 3);
            o.addProperty("totalAmount", yuan(w.balance));
            o.addProperty("handFee", yuan(HAND_FEE));
            o.add("aliPay", account(w, 1));
            o.add("wx", account(w, 2));
            o.add("bankCard", account(w, 3));
            return o;
        });
        s.get("/member/app/bankCard/selectUserBindingBankList/", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject card : wallet(r.user()).cards) {
                if (card.get("cardType").getAsInt() == r.intParam("cardType", 3)) {
                    list.add(card);
                }
            }
            int size = r.intParam("pageSize", 10), from = Math.min((r.intParam("pageNum", 1) - 1) * size, list.size());
            return list.subList(Math.max(from, 0), Math.min(from + size, list.size()));
        });
        s.post("/member/app/bankCard/updatedefaultAdd/", r -> {
            JsonObject card = card(wallet(r.user()), r.param("id"));
            if (r.intParam("defaultNo", 1) == 1) {
                makeDefault(wallet(r.user()), card);
            }
            return card;
        });
        s.post("/member/app/bankCard/insertBankCard/", r -> {
            Wallet w = wallet(r.user());
            int type = r.intParam("cardType", 3);
            String name = r.param("payeeAccountName"), no = r.param("payeeAccountNo");
            if (name == null || name.trim().isEmpty()) {
                throw new Server.Fail(1, "请输入姓名");
            }
            if (no == null || !(type == 3 ? no.matches("\\d{12,19}") : no.matches("1\\d{10}|[\\w.-]+@[\\w-]+(\\.[\\w-]+)+"))) {
                throw new Server.Fail(1, type == 3 ? "请输入正确的银行卡号" : "请输入正确的支付宝账号");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", String.valueOf(++lastId));
            card.addProperty("userId", String.valueOf(r.user().mid));
            card.addProperty("cardType", type);
            card.addProperty("payeeAccountName", name.trim());
            card.addProperty("payeeAccountNo", no);
            if (type == 3) {
                int bank = java.util.Arrays.asList(BANKS).indexOf(r.param("bankNameId"));
                if (bank < 0 || bank % 2 != 0) {
                    throw new Server.Fail(1, "请选择银行");
                }
                card.addProperty("bankCode", BANKS[bank]);
                card.addProperty("bankName", BANKS[bank + 1]);
            } else {
                card.addProperty("bankName", type == 1 ? "支付宝" : "微信");
            }
            for (JsonObject other : w.cards) {
                if (other.get("cardType").getAsInt() == type && other.get("payeeAccountNo").getAsString().equals(no)) {
                    throw new Server.Fail(1, "该账户已添加");
                }
            }
            w.cards.add(card);
            makeDefault(w, card);
            return card;
        });
        s.get("/comm/app/commBankName/selectBankNameList/", r -> {
            int size = r.intParam("pageSize", 20), page = r.intParam("pageNum", 1), total = BANKS.length / 2;
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, total); i++) {
                records.add(Map.of("id", BANKS[2 * i], "abbreviation", BANKS[2 * i], "bankName", BANKS[2 * i + 1], "status", 1));
            }
            return Map.of("total", total, "current", page, "size", size, "pages", (total + size - 1) / size, "records", records);
        });
        s.get("/member/app/member/getMoneyFlow/", r -> {
            List<JsonObject> flow = wallet(r.user()).flow;
            int size = r.intParam("pageSize", 10), page = r.intParam("pageNum", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = flow.size() - 1 - (page - 1) * size; i >= 0 && i >= flow.size() - page * size; i--) {
                rows.add(flow.get(i));
            }
            return Map.of("total", flow.size(), "pageNum", page, "pageSize", size, "rows", rows);
        });
        s.post("/member/app/sett/insertUserWithdrawal/", r -> {
            Db.Account a = r.user();
            Wallet w = wallet(a);
            if (a.payPwd == null) {
                throw new Server.Fail(1, "请先设置支付密码");
            }
            if (!a.payPwd.equals(r.param("payPassword"))) {
                throw new Server.Fail(10000, "支付密码错误");
            }
            long amount;
            try {
                amount = new BigDecimal(r.param("settAmount")).movePointRight(2).longValueExact();
            } catch (RuntimeException e) {
                throw new Server.Fail(1, "请输入正确的提现金额");
            }
            if (amount <= HAND_FEE) {
                throw new Server.Fail(1, "提现金额须大于手续费" + yuan(HAND_FEE) + "元");
            }
            if (amount > w.balance) {
                throw new Server.Fail(1, "提现金额不能大于可提现金额");
            }
            JsonObject card = card(w, r.param("userBankId"));
            int type = card.get("cardType").getAsInt();
            if (type != r.intParam("settType", 0)) {
                throw new Server.Fail(1, "提现方式与账户不符");
            }
            w.balance -= amount;
            w.withdrawn += amount;
            w.lastType = type;
            JsonObject flow = record(w, "提现到" + card.get("bankName").getAsString(), -amount);
            JsonObject sett = new JsonObject();
            sett.addProperty("settId", "W" + flow.get("id").getAsString());
            sett.addProperty("settAmount", yuan(amount));
            sett.addProperty("handFee", yuan(HAND_FEE));
            sett.addProperty("createTime", flow.get("createTime").getAsString());
            sett.addProperty("payeeAccountName", card.get("payeeAccountName").getAsString());
            sett.addProperty("payeeAccountNo", card.get("payeeAccountNo").getAsString());
            sett.addProperty("settType", type);
            return sett;
        });
    }

    /** Credits fen to the account of mobile (e.g. a commission), with a line in its money flow. */
    public static void income(String mobile, long fen, String title) {
        synchronized (Server.db()) {
            Wallet w = current.wallet(Server.db().accounts.get(mobile));
            w.income += fen;
            w.balance += fen;
            current.record(w, title, fen);
        }
    }

    private Wallet wallet(Db.Account a) {
        return wallets.computeIfAbsent(a.mid, k -> new Wallet());
    }

    private JsonObject record(Wallet w, String title, long fen) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(++lastId));
        o.addProperty("title", title);
        o.addProperty("amount", (fen > 0 ? "+" : "") + yuan(fen));
        o.addProperty("balance", yuan(w.balance));
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        w.flow.add(o);
        return o;
    }

    private static JsonObject account(Wallet w, int type) {
        for (JsonObject card : w.cards) {
            if (card.get("cardType").getAsInt() == type && "Y".equals(card.get("defaultNo").getAsString())) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject card(Wallet w, String id) throws Server.Fail {
        for (JsonObject card : w.cards) {
            if (card.get("id").getAsString().equals(id)) {
                return card;
            }
        }
        throw new Server.Fail(1, "账户不存在");
    }

    private static void makeDefault(Wallet w, JsonObject card) {
        for (JsonObject other : w.cards) {
            if (other.get("cardType").equals(card.get("cardType"))) {
                other.addProperty("defaultNo", other == card ? "Y" : "N");
            }
        }
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
