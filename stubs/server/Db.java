// Part of the backend stand-in (see Server): the in-memory state shared by the areas.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Db {

    public static class Account {
        public int mid;
        public String mobile;
        public String pwd;
        /** Pay password (null: not set), kept by AccountApi, checked by withdrawals. */
        public String payPwd;
        public String inviteCode;
        public int parentMid;
    }

    /** By mobile. */
    public final Map<String, Account> accounts = new HashMap<>();
    /** By access token. */
    public final Map<String, Account> tokens = new HashMap<>();
    /** Feedback received: mid, content and urlList of each. */
    public final List<Map<String, String>> opinions = new ArrayList<>();
    /** Last unused SMS code by mobile. */
    final Map<String, String> sms = new ConcurrentHashMap<>();

    Db() {
        // The root account, whose invite code (100001) lets the first users register.
        add("13800000000", "123456", 0);
    }

    /** A new account; its invite code is 100000 + mid. */
    public Account add(String mobile, String pwd, int parentMid) {
        Account a = new Account();
        a.mid = accounts.size() + 1;
        a.mobile = mobile;
        a.pwd = pwd;
        a.inviteCode = String.valueOf(100000 + a.mid);
        a.parentMid = parentMid;
        accounts.put(mobile, a);
        return a;
    }

    /** A new access token for the account. */
    public String login(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        return token;
    }

    /** True if code is the last one sent to mobile; it is used up then. */
    public boolean useSmsCode(String mobile, String code) {
        return code != null && sms.remove(mobile, code);
    }
}
