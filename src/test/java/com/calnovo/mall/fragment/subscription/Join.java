package com.calnovo.mall.fragment.subscription;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;

import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xutil.app.PathUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import server.Db;
import server.Server;

/** What the join tests share: a logged-in seed account, the page on top, the last toast. */
final class Join {

    private Join() {
    }

    /** Both contracts signed as the sign page sends them; answers their codes. */
    static String[] signBoth() throws InterruptedException {
        String[] codes = new String[2];
        for (int type = 1; type <= 2; type++) {
            int i = type - 1;
            XHttpProxy.proxy(Api.ISubscription.class).signAgreement("张三", "11010119900101123X", "13800000000", "", type,
                    Server.baseUrl() + "/files/sign.jpg", "1").subscribe(code -> codes[i] = code.toString(), e -> { });
        }
        AppRobot.until(() -> codes[0] != null && codes[1] != null);
        return codes;
    }

    /** A new order of one, as the order page submits it (a bank transfer with a voucher); answers its number. */
    static String order(String payType) throws InterruptedException {
        String[] codes = signBoth();
        AtomicBoolean done = new AtomicBoolean();
        XHttpProxy.proxy(Api.ISubscription.class).createOrder("1", 1, codes[0], codes[1], payType,
                "BANK_PAY".equals(payType) ? Server.baseUrl() + "/files/voucher.jpg" : "").subscribe(bean -> done.set(true), e -> { });
        AppRobot.until(done::get);
        return orderNums("").get(0);
    }

    /** The order numbers of the account in the pay status ("": all), as the orders list asks for them. */
    static List<String> orderNums(String status) throws InterruptedException {
        List<String> nums = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        XHttpProxy.proxy(Api.ISubscription.class).getOrderPage(status, 1, 100).subscribe(page -> {
            page.getRows().forEach(row -> nums.add(row.getOrderNum()));
            done.set(true);
        }, e -> { });
        AppRobot.until(done::get);
        return nums;
    }

    /** A tap, then the main looper runs (butterknife takes one click per looper turn). */
    static void click(View view) {
        view.performClick();
        AppRobot.idle(100);
    }

    /** A file the app downloaded into its files folder. */
    static File downloaded(String name) {
        return new File(PathUtils.getAppExtFilePath(), name);
    }

    /** True when the file holds the agreement PDF the server ships. */
    static boolean isServersPdf(File file) throws IOException {
        return Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/files/agreement.pdf")), Files.readAllBytes(file.toPath()));
    }
}
