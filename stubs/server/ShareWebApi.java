// Part of the backend stand-in (see Server): Api.IMember.getMyInvite (invite code, team size and a
// generated code image served under /files/) and Api.IAuth.getAuthorizeUrl (a served HTML page that
// hands the account's Taobao relation id back through window.AndroidInterface.backToApp).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

final class ShareWebApi {
    private final SecureRandom random = new SecureRandom();
    /** Taobao relation id by mid. */
    private final Map<Integer, String> relationIds = new HashMap<>();

    ShareWebApi(Server s) {
        s.get("/member/app/member/getMyInvite/", r -> {
            Db.Account me = r.user();
            long team = s.db.accounts.values().stream().filter(a -> a.parentMid == me.mid).count();
            String name = "invite_" + me.inviteCode + ".png";
            Path image = s.files.resolve(name);
            if (!Files.exists(image)) {
                ImageIO.write(codeImage(me.inviteCode), "png", image.toFile());
            }
            return Map.of("path", s.url() + "/files/" + name, "inviteCode", me.inviteCode, "teamCount", String.valueOf(team));
        });

        s.get("/mall/app/author/getAuthorizeUrl/", r -> {
            Db.Account me = r.user();
            String relationId = relationIds.computeIfAbsent(me.mid, k -> String.valueOf(2_000_000_000L + random.nextInt(1_000_000_000)));
            String name = "tb_auth_" + me.mid + ".html";
            Files.writeString(s.files.resolve(name), "<html><head><meta charset=\"utf-8\"><title>淘宝授权</title>"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                    + "<p>授权后，您在淘宝的订单将关联到账号 " + me.mobile + "。</p>"
                    + "<button onclick=\"window.AndroidInterface.backToApp('{&quot;relationId&quot;:&quot;" + relationId
                    + "&quot;}')\">确认授权</button></body></html>", UTF_8);
            return s.url() + "/files/" + name;
        });
    }

    /** A barcode of the code's digits: per digit, its 4 bits as wide (1) or narrow (0) bars. */
    private static BufferedImage codeImage(String code) {
        int unit = 3, height = 120, width = (code.length() * 4 * 4 + 8) * unit;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        int x = 4 * unit;
        for (char c : code.toCharArray()) {
            for (int bit = 3; bit >= 0; bit--) {
                int bar = ((c - '0') >> bit & 1) == 1 ? 3 : 1;
                g.fillRect(x, 10, bar * unit, height - 20);
                x += (bar + 1) * unit;
            }
        }
        g.dispose();
        return image.getSubimage(0, 0, x + 4 * unit, height);
    }
}
