// Part of the backend stand-in (see Server): Api.IOauth (log in with password, SMS code or WeChat,
// register, reset, bind a phone, log out) and the member/setting paths of Api.IMember (profile,
// passwords, pay password, real-name verification, contact, feedback, my team). Profiles are kept
// here by account id; the pay password is Db.Account.payPwd (withdrawals check it).
package server;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

    static final class Profile {
        String nickName, headImage, gender, realName, idNum, idFront, idBack, regTime;
        int age, isIdent;
    }

    private final Server s;
    /**
     * Profiles by account mid; an entry exists only once profile() has been called for that
     * account.
     */
    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** WeChat users by their WeChat id (here: the sign-in code the WeChat stand-in hands over). */
    private final Map<String, Db.Account> wechat = new HashMap<>();

    AccountApi(Server s) throws java.io.IOException {
        this.s = s;
        // Read once here, so an IOException fails construction; the contact list route copies it
        // for each response.
        JsonElement contacts = Server.json("contacts.json");

        s.post("/portal/oauth/user/ums/token/", r -> {
            // A null pwd fails like a wrong one, so an account created through WeChat cannot use
            // this route until a password is set by binding a phone.
            Db.Account a = s.db.accounts.get(r.param("account"));
            if (a == null || a.pwd == null || !a.pwd.equals(r.param("pwd"))) {
                throw new Server.Fail(1, "账号或密码错误");
            }
            return token(a);
        });
        s.post("/portal/oauth/user/sms/token/", r -> {
            // SMS login needs an already registered number; this route never creates an account.
            Db.Account a = known(r.param("account"));
            sms(a.mobile, r.param("smsCode"));
            return token(a);
        });
        s.post("/portal/oauth/wxLogin/", r -> {
            // The code acts as the WeChat id, so the same code returns the same account; a new one
            // gets key wx_<code>, no password and parentMid 0, and its mobile is cleared so that
            // binding a phone is allowed.
            String id = need(r.param("code"), "微信授权失败");
            Db.Account a = wechat.get(id);
            if (a == null) {
                a = s.db.add("wx_" + id, null, 0);
                a.mobile = null;
                wechat.put(id, a);
            }
            return token(a);
        });
        s.post("/portal/oauth/user/reg/token/", r -> {
            String mobile = r.param("account");
            // Mainland format only: 1 followed by ten more digits.
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Server.Fail(1, "手机号格式不正确");
            }
            if (s.db.accounts.containsKey(mobile)) {
                throw new Server.Fail(1, "该手机号已注册");
            }
            // The password and invite code are checked before the SMS code, so a request that
            // fails on either never reaches useSmsCode.
            String pwd = pwd(r);
            // An invite code is required; the inviter's mid becomes the new account's parentMid,
            // which is what getMyTeam groups by.
            Db.Account parent = inviter(r.param("inviteCode"));
            sms(mobile, r.param("smsCode"));
            // Creating the profile here stamps regTime with the registration time.
            profile(s.db.add(mobile, pwd, parent.mid));
            return "注册成功";
        });
        s.post("/portal/openApi/user/token/forgetPwd/", r -> {
            Db.Account a = known(r.param("account"));
            String pwd = pwd(r);
            sms(a.mobile, r.param("smsCode"));
            a.pwd = pwd;
            return "密码重置成功";
        });
        // Binds a phone to an account that has none. All checks run before anything changes, then
        // the same account object is re-keyed under the mobile, so its mid, tokens and wechat
        // entry still point to it.
        s.post("/member/app/member/bindingAccount/", r -> {
            Db.Account a = r.user();
            String mobile = r.param("account");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Server.Fail(1, "手机号格式不正确");
            }
            if (a.mobile != null) {
                throw new Server.Fail(1, "已绑定手机号");
            }
            if (s.db.accounts.containsKey(mobile)) {
                throw new Server.Fail(1, "该手机号已被使用");
            }
            String pwd = need(r.param("pwd"), "请输入密码");
            Db.Account parent = inviter(r.param("inviteCode"));
            sms(mobile, r.param("smsCode"));
            // Removes the entry by its value, because the old key (such as wx_<code>) is not kept
            // in this method.
            s.db.accounts.values().remove(a);
            a.mobile = mobile;
            a.pwd = pwd;
            a.parentMid = parent.mid;
            s.db.accounts.put(mobile, a);
            return Map.of("userInfo", user(a));
        });
        s.post("/portal/openApi/user/token/logout/", r -> {
            Db.Account a = r.user();
            // Removes every token of this account, not only the one sent, so all of its sessions
            // end.
            s.db.tokens.values().removeIf(t -> t == a);
            return "已退出登录";
        });

        s.get("/member/app/member/myInfo/", r -> user(r.user()));
        // isIdent stays 0 until idveriflyAuth succeeds, then becomes 1.
        s.get("/member/app/member/checkVerifly/", r -> Map.of("isIdent", profile(r.user()).isIdent));
        s.post("/member/app/member/updateMemberInfo/", r -> {
            Profile p = profile(r.user());
            p.nickName = need(r.param("nickNme"), "请输入昵称");
            // Age falls back to the stored value when not sent, and gender is kept when it is
            // missing or empty; the nickname is required and stored trimmed.
            p.age = r.intParam("age", p.age);
            String gender = r.param("gender");
            if (gender != null && !gender.isEmpty()) {
                p.gender = gender;
            }
            return "修改成功";
        });
        s.post("/member/app/member/setHeadImg/", r -> {
            profile(r.user()).headImage = need(r.param("headImg"), "请上传头像");
            return "修改成功";
        });
        s.post("/member/app/member/idveriflyAuth/", r -> {
            Profile p = profile(r.user());
            String name = need(r.param("realName"), "请输入真实姓名");
            String id = need(r.param("idNum"), "请输入身份证号");
            // idValid checks only the format and the checksum; the two images must be present but
            // are not inspected.
            if (!idValid(id)) {
                throw new Server.Fail(1, "身份证号格式不正确");
            }
            p.idFront = need(r.param("idveriflyFace"), "请上传身份证头像面");
            p.idBack = need(r.param("idveriflyBack"), "请上传身份证国徽面");
            p.realName = name;
            p.idNum = id;
            p.isIdent = 1;
            return "认证成功";
        });
        // pwdType 1 login, 2 pay; modeType 1 with the old password, 2 with an SMS code
        s.post("/member/app/member/updateMyPwd/", r -> {
            Db.Account a = r.user();
            boolean pay = r.intParam("pwdType", 1) == 2;
            String pwd = need(r.param("pwd"), "请输入新密码");
            if (r.intParam("modeType", 1) == 2) {
                // Changing a password by SMS needs a bound mobile; sms() rejects a null one.
                sms(a.mobile, r.param("smsCode"));
            } else if (!String.valueOf(r.param("oldPwd")).equals(pay ? a.payPwd : a.pwd)) {
                throw new Server.Fail(1, "原密码错误");
            }
            if (pay) {
                // Only the pay password gets the six-digit rule; a new login password only has to
                // be non-blank.
                a.payPwd = payPwd(pwd);
            } else {
                a.pwd = pwd;
            }
            return "修改成功";
        });
        s.post("/member/app/member/setPayPwd/", r -> {
            Db.Account a = r.user();
            // A pay password can be set only once; later changes go through updateMyPwd with
            // pwdType 2.
            if (a.payPwd != null) {
                throw new Server.Fail(1, "支付密码已设置");
            }
            // payPwd() first enforces six digits on the new value, which then has to equal
            // confirmPayPwd exactly.
            if (!payPwd(r.param("payPwd")).equals(r.param("confirmPayPwd"))) {
                throw new Server.Fail(1, "两次输入的支付密码不一致");
            }
            a.payPwd = r.param("payPwd");
            return "设置成功";
        });
        s.post("/member/app/member/checkPayPwd/", r -> {
            Db.Account a = r.user();
            if (a.payPwd == null || !a.payPwd.equals(r.param("oldPayPwd"))) {
                throw new Server.Fail(1, "支付密码错误");
            }
            return "校验成功";
        });
        s.get("/comm/commContact/selectCommContactList/", r -> {
            // deepCopy leaves the loaded list untouched, so the server URL is prefixed once per
            // response instead of piling up on the shared element.
            JsonElement list = contacts.deepCopy();
            list.getAsJsonArray().forEach(c -> c.getAsJsonObject().addProperty("companyImg",
                    s.url() + c.getAsJsonObject().get("companyImg").getAsString()));
            return list;
        });
        s.post("/comm/commOpinion/insertCommOpinion/", r -> {
            Db.Account a = r.user();
            Map<String, String> opinion = new LinkedHashMap<>();
            opinion.put("mid", String.valueOf(a.mid));
            opinion.put("content", need(r.param("content"), "请输入反馈内容"));
            // Feedback is only stored; urlList is null when it is not sent.
            opinion.put("urlList", r.param("urlList"));
            s.db.opinions.add(opinion);
            return "提交成功";
        });
        s.get("/member/app/member/getMyTeam/", r -> {
            int me = r.user().mid;
            int page = r.intParam("pageNum", 1), size = r.intParam("pageSize", 10);
            List<Map<String, Object>> team = new ArrayList<>();
            int certified = 0;
            for (Db.Account a : s.db.accounts.values()) {
                // Only direct invitees count: accounts whose parentMid is the caller's mid, not
                // the accounts they invited.
                if (a.parentMid == me) {
                    Profile p = profile(a);
                    certified += p.isIdent == 1 ? 1 : 0;
                    Map<String, Object> row = new HashMap<>();
                    row.put("mid", String.valueOf(a.mid));
                    row.put("account", a.mobile);
                    row.put("nickName", p.nickName);
                    row.put("headImage", p.headImage);
                    row.put("isIdent", p.isIdent);
                    row.put("regTime", p.regTime);
                    team.add(row);
                }
            }
            // Higher mid first; the mid is parsed back from the string stored in the row.
            team.sort((x, y) -> Integer.parseInt((String) y.get("mid")) - Integer.parseInt((String) x.get("mid")));
            Map<String, Object> bean = new HashMap<>();
            bean.put("total", String.valueOf(team.size()));
            bean.put("pageNum", page);
            bean.put("pageSize", size);
            // Ceiling division: 23 members with pageSize 10 give (23 + 9) / 10 = 3 pages.
            bean.put("pages", (team.size() + size - 1) / size);
            bean.put("identInfo", Map.of("certified", String.valueOf(certified),
                    "notCertified", String.valueOf(team.size() - certified)));
            // Both ends are clamped to the list size, so page 3 of those 23 members holds rows 20
            // to 22 and any later page is empty.
            bean.put("rows", team.subList(Math.min((page - 1) * size, team.size()), Math.min(page * size, team.size())));
            return bean;
        });
    }

    /** The account's profile, made on first use. */
    Profile profile(Db.Account a) {
        // Keyed by mid, so an account keeps its profile after phone binding re-keys it. The
        // default nickname adds the mid to 100000 (mid 7 gives 用户100007), and regTime is the time
        // of this first call.
        return profiles.computeIfAbsent(a.mid, k -> {
            Profile p = new Profile();
            p.nickName = "用户" + (100000 + a.mid);
            p.gender = "male";
            p.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return p;
        });
    }

    /** UserBean of the account. */
    private Map<String, Object> user(Db.Account a) {
        Profile p = profile(a);
        Map<String, Object> u = new HashMap<>();
        u.put("mid", String.valueOf(a.mid));
        u.put("account", a.mobile);
        u.put("mobile", a.mobile);
        u.put("inviteCode", a.inviteCode);
        u.put("parentMid", a.parentMid);
        // Each flag is 1 when that password exists and 0 otherwise; an account created through
        // WeChat reports setLoginPwd 0 until it binds a phone.
        u.put("setLoginPwd", a.pwd == null ? 0 : 1);
        u.put("setPayPwd", a.payPwd == null ? 0 : 1);
        u.put("nickName", p.nickName);
        u.put("headImage", p.headImage);
        u.put("gender", p.gender);
        u.put("age", p.age);
        u.put("isIdent", p.isIdent);
        u.put("realName", p.realName);
        u.put("idNum", p.idNum);
        return u;
    }

    /** TokenBean: a new access token and the user. */
    private Map<String, Object> token(Db.Account a) {
        // Every login route ends here, returning the token from s.db.login together with the same
        // map that myInfo returns.
        return Map.of("access_token", s.db.login(a), "userInfo", user(a));
    }

    private Db.Account known(String mobile) throws Server.Fail {
        Db.Account a = mobile == null ? null : s.db.accounts.get(mobile);
        if (a == null) {
            throw new Server.Fail(1, "该手机号未注册");
        }
        return a;
    }

    private void sms(String mobile, String code) throws Server.Fail {
        // A null mobile, such as that of an unbound WeChat account, fails the same way as a wrong
        // code.
        if (mobile == null || !s.db.useSmsCode(mobile, code)) {
            throw new Server.Fail(1, "验证码错误");
        }
    }

    /** The account whose invite code this is. */
    private Db.Account inviter(String code) throws Server.Fail {
        for (Db.Account a : s.db.accounts.values()) {
            if (a.inviteCode.equals(code)) {
                return a;
            }
        }
        throw new Server.Fail(1, "邀请码不存在");
    }

    /** The new password, given twice alike. */
    private static String pwd(Server.Req r) throws Server.Fail {
        String pwd = need(r.param("pwd"), "请输入密码");
        // confirmPwd is compared with the trimmed pwd, so spaces around the confirmation alone
        // make the two differ.
        if (!pwd.equals(r.param("confirmPwd"))) {
            throw new Server.Fail(1, "两次输入的密码不一致");
        }
        return pwd;
    }

    private static String payPwd(String pwd) throws Server.Fail {
        // Exactly six ASCII digits are required; null fails too.
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new Server.Fail(1, "支付密码须为6位数字");
        }
        return pwd;
    }

    private static String need(String value, String msg) throws Server.Fail {
        // Blank input counts as missing; accepted values come back trimmed.
        if (value == null || value.trim().isEmpty()) {
            throw new Server.Fail(1, msg);
        }
        return value.trim();
    }

    /** An 18-character resident ID number with its check character. */
    private static boolean idValid(String id) {
        // Needs 17 digits followed by a digit or X/x; anything else fails before the checksum.
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight. The sum modulo 11 indexes the
        // check table, so remainder 0 expects 1 and remainder 2 expects X, and a lowercase x
        // counts as X.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
