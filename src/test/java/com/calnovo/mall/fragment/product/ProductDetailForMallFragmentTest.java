/*
 * Tests the product detail page against a local server, opened by a platform flag and an item id.
 * It checks that buying hands the item's link to the Taobao or JD trade call, that the back-home
 * button opens the mall, and that buying on Taobao with no relation id stored asks for
 * authorisation first. Each test starts from setUp, which starts the server and then signs in, and
 * ends in tearDown, which clears the preset Taobao user and the token and stops the server.
 * ProductMenuFragmentTest reuses signIn.
 */
package com.calnovo.mall.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.auth.AuthTbIndexWebActivity;
import com.calnovo.mall.fragment.mall.MallIndexFragment;
import com.calnovo.mall.interfaces.AndroidInterface;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.model.user.UserBean;
import com.kepler.jd.login.KeplerApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailForMallFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running before signIn, because signIn reads the server's database.
        AppRobot.startServer(0);
        signIn();
    }

    @After
    public void tearDown() {
        // Only the authorisation test presets a Taobao user, and clearing it here keeps that user
        // from carrying into the next test.
        AlibcLogin.getInstance().presetUser(null, null);
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    /** Signs the seed account in as the login screen stores it (a token and a user, not yet authorised on Taobao). */
    static void signIn() {
        TokenBean token = new TokenBean();
        // Holds the database's lock around the login, so that it does not interleave with other
        // code that locks the same object.
        synchronized (Server.db()) {
            // The login result is the access token of the account stored under that key.
            token.setAccess_token(Server.db().login(Server.db().accounts.get("13800000000")));
        }
        // The user is empty, so no Taobao relation id is stored until a test sets one.
        token.setUserInfo(new UserBean());
        TokenManager.getInstance().setToken(token);
    }

    /**
     * Puts the platform under "_flag" and the item id under "_id", opens the page registered under
     * that title, and waits 1.5 s for its detail to load before returning the fragment.
     */
    private static ProductDetailForMallFragment openDetail(String platform, String itemId) throws Exception {
        Bundle args = new Bundle();
        args.putString("_flag", platform);
        args.putString("_id", itemId);
        FragmentActivity activity = AppRobot.openPage("商城商品详情页面", args);
        AppRobot.idle(1500);
        return AppRobot.page(activity, ProductDetailForMallFragment.class);
    }

    private static boolean shows(View view, String text) {
        // Matches substrings across every text in the view tree, so a title shown inside a longer
        // text still counts.
        return AppRobot.texts(view).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void buyingAnAuthorisedTaobaoProductHandsItsLinkToTaobao() throws Exception {
        // With a relation id stored before the page opens, the buy tap goes straight to Taobao and
        // shows no authorisation dialog.
        UserManager.getInstance().setTbRelationId("2000000001");
        ProductDetailForMallFragment detail = openDetail("tb", "586113");
        assertTrue(shows(detail.getView(), "蓝牙耳机真无线降噪"));
        detail.getView().findViewById(R.id.mSBBuy).performClick();
        AppRobot.idle(300);
        // The URL itself is the failure message, so a mismatch shows the link that was actually
        // handed over.
        assertTrue(AlibcTrade.lastUrl, AlibcTrade.lastUrl.startsWith("https://uland.taobao.com/item/586113"));
        // The test expects the toast about the Taobao client not being installed, which shows
        // alongside the handed-over link.
        assertEquals("未安装淘宝客户端", AppRobot.toast());
    }

    @Test
    public void buyingAJdProductHandsItsLinkToJd() throws Exception {
        ProductDetailForMallFragment detail = openDetail("jd", "100222");
        assertTrue(shows(detail.getView(), "机械键盘有线青轴87键"));
        detail.getView().findViewById(R.id.mSBBuy).performClick();
        AppRobot.idle(300);
        // A JD item needs no authorisation step, so this test stores no relation id.
        assertTrue(KeplerApiManager.lastUrl, KeplerApiManager.lastUrl.startsWith("https://item.m.jd.com/item/100222"));
    }

    @Test
    public void backHomeOpensTheMall() throws Exception {
        ProductDetailForMallFragment detail = openDetail("jd", "100222");
        FragmentActivity activity = detail.getActivity();
        detail.getView().findViewById(R.id.mLlBackHome).performClick();
        AppRobot.idle(500);
        // A non-null page means the mall fragment now sits in the same activity the detail was in.
        assertTrue(AppRobot.page(activity, MallIndexFragment.class) != null);
    }

    @Test
    public void buyingOnTaobaoBeforeAuthorisingAsksForItAndTheAuthPageStoresTheRelationId() throws Exception {
        ProductDetailForMallFragment detail = openDetail("tb", "586113");
        // Clearing the URL first lets the later null check prove that the tap did not reach
        // Taobao.
        AlibcTrade.lastUrl = null;
        detail.getView().findViewById(R.id.mSBBuy).performClick();
        AppRobot.idle(300);
        Dialog ask = AppRobot.dialog();
        TextView authorise = ask.findViewById(R.id.mSBRight);
        assertEquals("去授权", authorise.getText().toString());
        assertEquals(null, AlibcTrade.lastUrl);

        // The Taobao user must be preset before the tap, so that the authorise step finds a
        // logged-in user.
        AlibcLogin.getInstance().presetUser("tb-open-id", "买家");
        AppRobot.tap(authorise);
        AppRobot.idle(300);
        // The activity that the detail page's activity started in response to the tap.
        FragmentActivity auth = (FragmentActivity) AppRobot.follow(detail.getActivity());
        assertTrue(auth instanceof AuthTbIndexWebActivity);
        AppRobot.idle(1000);
        WebView web = AppRobot.webView(auth);
        String page;
        // The shadow WebView only records the URL it was asked to load, so the page is fetched
        // directly to read its content.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The id sits inside HTML-escaped JSON: for example, relationId&quot;:&quot;123 captures
        // 123.
        Matcher id = Pattern.compile("relationId&quot;:&quot;(\\d+)").matcher(page);
        assertTrue(page, id.find());
        // what the page's button does
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("AndroidInterface")).backToApp("{\"relationId\":\"" + id.group(1) + "\"}");
        AppRobot.idle(300);
        // Passing the id in JSON through the page's JavaScript bridge should store it as the
        // user's Taobao relation id.
        assertEquals(id.group(1), UserManager.getInstance().getTbRelationId());
    }
}
