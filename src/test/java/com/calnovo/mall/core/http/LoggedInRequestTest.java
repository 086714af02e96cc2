/*
 * Checks that the wallet screen shows the server's "请先登录" toast while no token is stored, and that
 * the same screen shows the balance the server credited once a password login through the OAuth
 * proxy has stored a token. tearDown clears the token and stops the server, so the next test
 * starts logged out with no server running.
 */
package com.calnovo.mall.core.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.wallet.WalletForMineActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.xuexiang.xhttp2.XHttpProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class LoggedInRequestTest {

    @After
    public void tearDown() {
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    @Test
    public void aMemberCallIsRefusedWithTheServersMessageUntilTheStoredTokenGoesWithIt() throws Exception {
        AppRobot.startServer(0);
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), WalletForMineActivity.class);
        AppRobot.start(wallet);
        AppRobot.idle(300);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Credits 1234 to the account before login; the screen later shows "12.34", so the amount
        // is kept in hundredths.
        WalletApi.income("13800000000", 1234, "奖励");
        // A one-element array lets the subscriber lambda store the token, because a lambda may
        // only capture effectively final locals.
        TokenBean[] token = new TokenBean[1];
        XHttpProxy.proxy(Api.IOauth.class).loginWithPassword("13800000000", "123456").subscribe(t -> token[0] = t);
        // token[0] is read only after idling, so the login reply has had time to fill it before
        // setToken runs.
        AppRobot.idle(100);
        TokenManager.getInstance().setToken(token[0]);
        // The same intent starts a fresh activity, which makes its request with the token now
        // stored.
        Activity shown = AppRobot.start(wallet);
        AppRobot.idle(300);
        assertEquals("12.34", ((TextView) shown.findViewById(R.id.mTvBalance)).getText().toString());
    }
}
