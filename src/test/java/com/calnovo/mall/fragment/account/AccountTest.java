/*
 * Drives the password, SMS, register, reset, WeChat and mobile-binding flows against the
 * in-process test server, checking both the toasts on screen and the server's database. setUp
 * starts the server with no token or user stored, so each test begins logged out; tearDown clears
 * the token and stops the server. openLogin reaches the login screen through the main tab bar, and
 * assertLoggedInAs ties the stored access token to a server account, the cached user and a fresh
 * start of MainActivity. Reads of Server.db() are made while holding the database object's
 * monitor.
 */
package com.calnovo.mall.fragment.account;

import static com.calnovo.mall.AppRobot.click;
import static com.calnovo.mall.AppRobot.page;
import static com.calnovo.mall.AppRobot.toast;
import static com.calnovo.mall.AppRobot.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.activity.account.LoginBindPhoneActivity;
import com.calnovo.mall.activity.account.LoginIndexActivity;
import com.calnovo.mall.fragment.home.MineFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.Db;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        TokenManager.getInstance().clearToken();
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    /** The login screen as a logged-out user reaches it: the "我的" tab's settings row. */
    private Activity openLogin() throws Exception {
        // Idling 300 ms lets start-up requests settle before the tab bar is used.
        MainActivity main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(300);
        ((ViewGroup) main.findViewById(R.id.mJpTabBar)).getChildAt(2).performClick();
        AppRobot.idle(300);
        // logged out, the tab offers 登录/注册 alone
        assertFalse(AppRobot.texts(page(main, MineFragment.class).getView()).contains("去认证"));
        page(main, MineFragment.class).getView().findViewById(R.id.mRlSetting).performClick();
        AppRobot.idle(100);
        assertEquals("请先登录", toast());
        // follow returns the activity that main started, here the login screen opened because the
        // row needs a login.
        Activity login = AppRobot.follow(main);
        assertTrue(login instanceof LoginIndexActivity);
        return login;
    }

    private static View top(Activity act, Class<? extends Fragment> cls) {
        return page(act, cls).getView();
    }

    private static Intent nextStarted() {
        // Each call takes the next started intent off the application's queue, so successive calls
        // see successive starts and null once nothing is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertLoggedInAs(String mobile) {
        // The token table is keyed by access token, so an unknown or missing token ends in a
        // NullPointerException rather than a failed equality.
        synchronized (Server.db()) {
            assertEquals(mobile, Server.db().tokens.get(TokenManager.getInstance().getAccessToken()).mobile);
        }
        assertEquals(mobile, UserManager.getInstance().getMobile());
        // Consumes one start: the successful login must have started MainActivity next.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void passwordLoginStoresTheTokenAndReturnsToMainAnEmptyPasswordIsRefused() throws Exception {
        View login = top(openLogin(), LoginIndexFragment.class);
        type(login, R.id.mCEMobile, "13800000000");
        // With only the mobile typed, the login is refused and no token is stored.
        click(login, R.id.mSBLogin);
        assertEquals("请输入密码", toast());
        assertNull(TokenManager.getInstance().getToken());

        type(login, R.id.mCEPwd, "123456");
        click(login, R.id.mSBLogin);
        assertLoggedInAs("13800000000");
    }

    @Test
    public void smsLoginSendsACodeAndCountsDownAWrongCodeIsRefused() throws Exception {
        View login = top(openLogin(), LoginIndexFragment.class);
        ((ViewGroup) login.findViewById(R.id.mTabControlView)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.mRlValidator).getVisibility());
        type(login, R.id.mCEMobile, "13800000000");
        click(login, R.id.mBtnGetVerifyCode);
        // lastSmsCode reads the code the server recorded for that number, so the test knows the
        // real code without any SMS delivery.
        String code = Server.lastSmsCode("13800000000");
        assertNotNull(code);
        TextView getCode = login.findViewById(R.id.mBtnGetVerifyCode);
        assertFalse(getCode.isEnabled());
        // While the countdown runs, the button is disabled and its text ends in "s".
        assertTrue(getCode.getText().toString().endsWith("s"));

        // Picks a code sure to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.mCEValidator, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.mSBLogin);
        assertEquals("验证码错误", toast());
        assertNull(TokenManager.getInstance().getToken());

        // Requests another code and types whatever the server last recorded for the number.
        click(login, R.id.mBtnGetVerifyCode);
        type(login, R.id.mCEValidator, Server.lastSmsCode("13800000000"));
        click(login, R.id.mSBLogin);
        assertLoggedInAs("13800000000");
    }

    /** Register (_index 1) or reset (_index 2): code page, then "设置新密码", then back to login. */
    private void codeThenPassword(Activity login, int entry, String mobile, String invite, String pwd) {
        click(top(login, LoginIndexFragment.class), entry);
        View code = top(login, IdentifyVerifyCodeFragment.class);
        assertEquals(entry == R.id.mSBRegister ? "注册账号" : "身份验证", ((TextView) code.findViewById(R.id.mTvTitle)).getText().toString());
        type(code, R.id.mCEMobile, mobile);
        click(code, R.id.mBtnGetVerifyCode);
        // The code is read from the server right after it is requested, as in the SMS login test.
        type(code, R.id.mCEValidator, Server.lastSmsCode(mobile));
        if (invite != null) {
            type(code, R.id.mCEinViteCode, invite);
        }
        click(code, R.id.mSBNext);
        View set = top(login, SetPassWordFragment.class);
        type(set, R.id.mCEPwd, pwd);
        type(set, R.id.mCEPwdAgain, pwd);
        click(set, R.id.mSBSure);
        assertTrue(page(login, LoginIndexFragment.class).isVisible());
        assertEquals(1, ((FragmentActivity) login).getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void registerWithAnInviteCodeThenResetThePasswordThenLogInWithIt() throws Exception {
        Activity act = openLogin();
        View login = top(act, LoginIndexFragment.class);
        codeThenPassword(act, R.id.mSBRegister, "13900000001", "100001", "abc123");
        synchronized (Server.db()) {
            Db.Account a = Server.db().accounts.get("13900000001");
            assertEquals("abc123", a.pwd);
            // The invite code "100001" is expected to record parentMid 1 on the new account.
            assertEquals(1, a.parentMid);
        }
        // Same helper through the forgot-password link with no invite; the stored password changes
        // from abc123 to xyz789.
        codeThenPassword(act, R.id.mTvForgotPwd, "13900000001", null, "xyz789");
        synchronized (Server.db()) {
            assertEquals("xyz789", Server.db().accounts.get("13900000001").pwd);
        }
        // The earlier login view is reused, since the login fragment is shown again after the
        // reset.
        type(login, R.id.mCEMobile, "13900000001");
        type(login, R.id.mCEPwd, "xyz789");
        click(login, R.id.mSBLogin);
        assertLoggedInAs("13900000001");
    }

    @Test
    public void weChatLoginWithoutAClientSaysSoAndStays() throws Exception {
        View login = top(openLogin(), LoginIndexFragment.class);
        AppRobot.tap(login.findViewById(R.id.mIvWeChatLogin));
        assertEquals("未安装微信", toast());
        // No WeChat package is installed here, so the activity stays open, starts nothing and
        // stores no token.
        assertFalse(((Activity) login.getContext()).isFinishing());
        assertNull(nextStarted());
        assertNull(TokenManager.getInstance().getToken());
    }

    @Test
    public void weChatLoginHandsTheCodeOfWeChatsReplyToTheServer() throws Exception {
        // Installing a package named com.tencent.mm that is signed with the value of the SDK's
        // WX_APP_SIGNATURE field makes the login click start an intent into that package, as
        // checked below.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity login = openLogin();
        click(top(login, LoginIndexFragment.class), R.id.mIvWeChatLogin);
        // The intent sent to WeChat carries the SendAuth request in its extras.
        Intent request = nextStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // WeChat answers the app's .wxapi.WXEntryActivity with the request's state and a code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-7";
        // The reply copies the state from the request's extras and carries the code "code-7".
        resp.state = new SendAuth.Req(request.getExtras()).state;
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send starts an intent for the target package, which is read next as the
        // start of WXEntryActivity.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), reply);
        Intent entry = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        // WXEntryActivity is finishing right after it starts; idling 500 ms then lets the login
        // request reach the server.
        assertTrue(AppRobot.start(entry).isFinishing());
        AppRobot.idle(500);
        synchronized (Server.db()) {
            // The account key "wx_" plus the code shows that the reply's code reached the server.
            assertTrue(Server.db().accounts.containsKey("wx_code-7"));
        }
        // a WeChat user without a mobile binds one first
        assertNotNull(page(login, BindMobileFragment.class));
    }

    @Test
    public void theAgreementLinkOpensTheProtocolPage() throws Exception {
        View login = top(openLogin(), LoginIndexFragment.class);
        click(login, R.id.mTvProtocol);
        assertTrue(nextStarted().getComponent().getClassName().endsWith("ProtocolWebActivity"));
    }

    @Test
    public void aUserWithoutAMobileBindsOneFromTheBindScreen() throws Exception {
        Db.Account wx;
        synchronized (Server.db()) {
            // Adds an account keyed "wx_1" and clears its mobile, giving a logged-in user with no
            // mobile.
            wx = Server.db().add("wx_1", null, 0);
            wx.mobile = null;
        }
        AppRobot.login("wx_1");
        // jumpMobileBind returns false for this user and starts LoginBindPhoneActivity, which the
        // next intent shows.
        assertFalse(JumpUtils.jumpMobileBind());
        Intent next = nextStarted();
        assertEquals(LoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        View bind = top(AppRobot.start(next), BindMobileFragment.class);
        AppRobot.idle(300);
        type(bind, R.id.mCEMobile, "13900000002");
        click(bind, R.id.mBtnGetVerifyCode);
        type(bind, R.id.mCEValidator, Server.lastSmsCode("13900000002"));
        type(bind, R.id.mCEinViteCode, "100001");
        type(bind, R.id.mCEPwd, "abc123");
        click(bind, R.id.mSBSure);
        assertEquals("手机号绑定成功", toast());
        assertLoggedInAs("13900000002");
        synchronized (Server.db()) {
            // wx is the same Db.Account object the server holds, so binding updates its mobile in
            // place.
            assertEquals("13900000002", wx.mobile);
        }
    }
}
