// Part of the backend stand-in (see Server): Api.ICommon (SMS codes, agreements) and the upload path.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class CommonApi {
    private final SecureRandom random = new SecureRandom();

    CommonApi(Server s) throws java.io.IOException {
        JsonObject agreements = Server.json("agreements.json").getAsJsonObject();

        // type: 1 bind, 2 login, 4 register, 5 forgot password (others: no account check)
        s.post("/comm/openapi/sms/getSmsCode/", r -> {
            String mobile = r.param("mobile");
            int type = r.intParam("type", 0);
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Server.Fail(1, "手机号格式不正确");
            }
            boolean known = s.db.accounts.containsKey(mobile);
            if (type == 4 && known) {
                throw new Server.Fail(1, "该手机号已注册");
            }
            if (type == 5 && !known) {
                throw new Server.Fail(1, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            s.db.sms.put(mobile, code);
            System.out.println("[server] SMS to " + mobile + " (type " + type + "): " + code);
            return "验证码已发送";
        });

        s.get("/comm/openapi/agreement/getAgreementByType/", r -> {
            JsonElement agreement = agreements.get(String.valueOf(r.param("type")));
            if (agreement == null) {
                throw new Server.Fail(1, "协议不存在");
            }
            return agreement;
        });

        // fields type, bussType and the file "files"; answers UploadBean {img: URL}
        s.post("/comm/openapi/oss/uploadFile/", r -> {
            Server.Upload file = r.files.get("files");
            if (file == null || file.bytes().length == 0) {
                throw new Server.Fail(1, "请选择文件");
            }
            int dot = file.name().lastIndexOf('.');
            String name = UUID.randomUUID() + (dot < 0 ? "" : file.name().substring(dot));
            Files.write(s.files.resolve(name), file.bytes());
            return Map.of("img", s.url() + "/files/" + name);
        });
    }
}
