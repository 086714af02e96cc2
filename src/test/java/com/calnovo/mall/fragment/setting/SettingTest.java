/*
 * Drives the mine tab and the settings screens it opens, end to end against the local server, with
 * the seed account logged in before each test and its token and server torn down after. The
 * helpers chain together: mine() starts the main screen on its third tab, row() taps a row there
 * and follows to the activity it starts, top() gets a fragment's view on that activity, and keys()
 * taps the pay keyboard. Each test then checks the screen's text or toast, and reads the server
 * database under its lock to confirm what was stored.
 */
package com.calnovo.mall.fragment.setting;

import static com.calnovo.mall.AppRobot.click;
import static com.calnovo.mall.AppRobot.page;
import static com.calnovo.mall.AppRobot.toast;
import static com.calnovo.mall.AppRobot.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.fragment.home.MineFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.user.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import server.Db;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The seed account's mobile; account() and every login in this class use it, and the mine page
     * is expected to show it.
     */
    private static final String MOBILE = "13800000000";
    /**
     * Set by mine() and read afterwards for the clipboard and for row()'s follow, so mine() must
     * run before either.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        AppRobot.login(MOBILE);
    }

    @After
    public void tearDown() {
        // Clears the stored token so no test starts with the previous test's login.
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    private Db.Account account() {
        // Callers read or write the account inside synchronized (Server.db()), the lock every
        // database access in these tests takes.
        return Server.db().accounts.get(MOBILE);
    }

    /** Opens the "我的" tab and answers it. */
    private MineFragment mine() throws Exception {
        main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(300);
        ((ViewGroup) main.findViewById(R.id.mJpTabBar)).getChildAt(2).performClick();
        AppRobot.idle(300);
        return page(main, MineFragment.class);
    }

    /** Taps the "我的" row and follows to the screen it opens. */
    private Activity row(int id) throws Exception {
        MineFragment mine = mine();
        // The row id is looked up in the mine fragment's own view, so it must be one of that
        // page's rows.
        mine.getView().findViewById(id).performClick();
        return AppRobot.follow(main);
    }

    private static View top(Activity act, Class<? extends androidx.fragment.app.Fragment> cls) {
        return page(act, cls).getView();
    }

    /** Taps the six digits on the pay keyboard of the page's view. */
    private static void keys(View page, String digits) {
        RecyclerView keyboard = page.findViewById(R.id.mRecyclerGridKeyboard);
        // A RecyclerView binds no item views until it is measured and laid out, so the keyboard
        // gets a fixed 1080 by 1200 box; without it findViewHolderForAdapterPosition would return
        // null.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        keyboard.layout(0, 0, 1080, 1200);
        for (char c : digits.toCharArray()) {
            // Keys '1' to '9' sit at positions 0 to 8 and '0' at position 10, so "135790" taps
            // positions 0, 2, 4, 6, 8 and 10.
            int position = c == '0' ? 10 : c - '1';
            keyboard.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Half a second lets the page act on the sixth digit, for example by starting the next
        // screen or showing a toast.
        AppRobot.idle(500);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheStoredUserRefreshesItByPullAndCopiesTheInviteCode() throws Exception {
        // A stale nickname is stored locally first, so the page shows the stored user before any
        // refresh and the pull refresh can be seen replacing it with the server's name.
        UserBean stale = UserManager.getInstance().getUser();
        stale.setNickName("旧昵称");
        UserManager.getInstance().setUser(stale);
        MineFragment mine = mine();
        View view = mine.getView();
        assertEquals("旧昵称", text(view, R.id.mTvName));
        assertEquals(MOBILE, text(view, R.id.mTvPhone));
        assertEquals("邀请码：100001", text(view, R.id.mTvInviteCode));
        assertEquals("未认证", text(view, R.id.mSTVAuth));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) view.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // 1.5 seconds covers the refresh request and its reply; the name then comes from the
        // server's account.
        AppRobot.idle(1500);
        assertEquals("用户100001", text(view, R.id.mTvName));

        click(view, R.id.mTvCopyInviteCode);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts only the bare code on the clipboard, without the label shown on the
        // page.
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsShowTheCacheAndVersionClearTheCacheAndLogOut() throws Exception {
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "x"))) {
            // 3,000,000 bytes go into Glide's photo cache; the settings page shows that size as
            // "3m" and, after clearing, as "0m".
            out.write(new byte[3_000_000]);
        }
        Activity settings = row(R.id.mRlSetting);
        View view = top(settings, SettingIndexFragment.class);
        // The cache size is filled in after the page opens, so the test waits a moment before
        // checking the text.
        AppRobot.idle(200);
        assertEquals("3m", text(view, R.id.mTvCache));
        assertEquals("V1.0", text(view, R.id.mTvVersion));
        click(view, R.id.mLlCache);
        assertEquals("0m", text(view, R.id.mTvCache));

        // Kept before logout so the test can check afterwards that the server dropped this token.
        String token = TokenManager.getInstance().getAccessToken();
        click(view, R.id.mTvLogout);
        // The logout asks for confirmation, and its right button confirms.
        AppRobot.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mSBRight));
        AppRobot.idle(500);
        assertNull(TokenManager.getInstance().getToken());
        assertNull(UserManager.getInstance().getUser());
        // Logging out clears both the token and the user stores and closes the settings activity.
        assertTrue(settings.isFinishing());
        synchronized (Server.db()) {
            assertFalse(Server.db().tokens.containsKey(token));
        }
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOneAWrongOldOneIsRefused() throws Exception {
        Activity settings = row(R.id.mRlSetting);
        click(top(settings, SettingIndexFragment.class), R.id.mLlAccountSafe);
        View safe = top(settings, SettingAccountSafeFragment.class);
        assertEquals(MOBILE, text(safe, R.id.mTvMobile));
        assertEquals("已设置", text(safe, R.id.mTvLoginPasswordStatus));
        assertEquals("未设置", text(safe, R.id.mTvPayPasswordStatus));
        click(safe, R.id.mLlLoginPassWord);
        View change = top(settings, SettingModifyPasswordByOldFragment.class);
        type(change, R.id.mCEOldPwd, "654321");
        type(change, R.id.mCEPwd, "abc123");
        type(change, R.id.mCEPwdAgain, "abc123");
        click(change, R.id.mSBSure);
        // A wrong old password shows this toast and leaves the account's password at 123456.
        assertEquals("原密码错误", toast());
        synchronized (Server.db()) {
            assertEquals("123456", account().pwd);
        }
        // Only the old password is retyped; the new and repeated fields still hold "abc123".
        type(change, R.id.mCEOldPwd, "123456");
        click(change, R.id.mSBSure);
        assertEquals("登录密码修改成功", toast());
        // On success the page returns to the account-safety page.
        assertTrue(page(settings, SettingAccountSafeFragment.class).isVisible());
        synchronized (Server.db()) {
            assertEquals("abc123", account().pwd);
        }
    }

    @Test
    public void theMobileRowsMenuShowsTheBoundNumber() throws Exception {
        Activity settings = row(R.id.mRlSetting);
        click(top(settings, SettingIndexFragment.class), R.id.mLlAccountSafe);
        click(top(settings, SettingAccountSafeFragment.class), R.id.mLlMobile);
        AlertDialog menu = (AlertDialog) AppRobot.dialog();
        // The first menu item opens the change-mobile page.
        menu.getListView().performItemClick(null, 0, 0);
        AppRobot.idle(300);
        assertEquals("当前绑定的手机号：" + MOBILE, text(top(settings, SettingModifyMobileFragment.class), R.id.mTvMobile));
    }

    @Test
    public void thePayPasswordIsSetWithTwoEqualEntriesADifferentConfirmationIsRefused() throws Exception {
        Activity settings = row(R.id.mRlSetting);
        click(top(settings, SettingIndexFragment.class), R.id.mLlAccountSafe);
        click(top(settings, SettingAccountSafeFragment.class), R.id.mLlPayPassWord);
        Activity set = AppRobot.follow(settings);
        keys(top(set, SettingSetPayPasswordFragment.class), "135790");
        // After six digits the set page finishes itself and starts the confirm page, which
        // follow() picks up.
        assertTrue(set.isFinishing());
        Activity again = AppRobot.follow(set);
        View confirm = top(again, SettingSetPayPasswordAgainFragment.class);
        keys(confirm, "135791");
        assertEquals("两次输入的支付密码不一致，请重新输入", toast());
        // A mismatch clears the entered digits so the confirmation starts over.
        assertEquals("", text(confirm, R.id.mTvPass1));
        synchronized (Server.db()) {
            assertNull(account().payPwd);
        }
        keys(confirm, "135790");
        assertEquals("支付密码设置成功", toast());
        // Once the server accepts the password, the stored user is marked as having a pay password
        // (1).
        assertEquals(1, UserManager.getInstance().getSetPayPwd());
        synchronized (Server.db()) {
            assertEquals("135790", account().payPwd);
        }
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        synchronized (Server.db()) {
            account().payPwd = "111111";
        }
        // Logging in again after payPwd is set refreshes the stored user; the pay-password row
        // then opens the modify page rather than the set page.
        AppRobot.login(MOBILE);
        Activity settings = row(R.id.mRlSetting);
        click(top(settings, SettingIndexFragment.class), R.id.mLlAccountSafe);
        click(top(settings, SettingAccountSafeFragment.class), R.id.mLlPayPassWord);
        Activity modify = AppRobot.follow(settings);
        View check = top(modify, SettingModifyPayPasswordFragment.class);
        type(check, R.id.mCEPwd, "222222");
        click(check, R.id.mSBSure);
        // The old pay password is checked first, and a wrong one stops the flow here with a toast.
        assertEquals("支付密码错误", toast());
        type(check, R.id.mCEPwd, "111111");
        click(check, R.id.mSBSure);
        // A correct old password leads to the same set and confirm pages as a first-time setup.
        keys(top(modify, SettingSetPayPasswordFragment.class), "333333");
        keys(top(AppRobot.follow(modify), SettingSetPayPasswordAgainFragment.class), "333333");
        assertEquals("支付密码修改成功", toast());
        synchronized (Server.db()) {
            assertEquals("333333", account().payPwd);
        }
    }

    @Test
    public void personalInfoChangesTheNicknameAndUploadsAPickedHeadImage() throws Exception {
        Activity info = row(R.id.mRlTop);
        View page = top(info, SettingMemberInfoFragment.class);
        assertEquals("用户100001", text(page, R.id.mTvNickName));
        click(page, R.id.mLlNickName);
        View nick = top(info, SettingModifyNickNameFragment.class);
        type(nick, R.id.mCENickName, "小明");
        click(nick, R.id.mSBSure);
        // The saved nickname appears on the info page and in the user that AppRobot.me() fetches.
        assertEquals("小明", text(page, R.id.mTvNickName));
        assertEquals("小明", AppRobot.me().getNickName());

        click(page, R.id.mLlHead);
        // pick() chooses head.png through the choose button; the uploaded image's URL is on the
        // local server and is also kept in the stored user.
        AppRobot.pick(info, top(info, SettingModifyHeadFragment.class), R.id.mSBChoose, "head.png");
        String head = AppRobot.me().getHeadImage();
        assertTrue(head, head.startsWith(Server.baseUrl()));
        assertEquals(head, UserManager.getInstance().getHeadImage());
    }

    @Test
    public void contactShowsTheCompanyAndDialsAfterTheConfirm() throws Exception {
        Activity contact = row(R.id.mRlContractService);
        View page = top(contact, SettingContractServiceFragment.class);
        // The company details load after the page opens.
        AppRobot.idle(500);
        assertEquals("公司名称：示例商城科技有限公司", text(page, R.id.mTvCompanyName));
        assertTrue(text(page, R.id.mTvCompanyAddress).endsWith("示例市示例区示例路88号"));
        assertTrue(text(page, R.id.mTvCompanyMobile).endsWith("400-800-8888"));
        click(page, R.id.mTvCompanyMobile);
        // Dialing needs the dialog's confirm; only then is an ACTION_DIAL intent started with the
        // tel: number.
        AppRobot.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mSBRight));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getData().toString());
    }

    @Test
    public void aboutOpensFromItsRowAndShowsTheImageOfItsSetting() throws Exception {
        URI image = URI.create(RuntimeEnvironment.getApplication().getString(R.string.about_image_url));
        // The about image's URL names a fixed port, so a server is started on that port and the
        // account logged in again before the page loads the image.
        AppRobot.startServer(image.getPort());
        AppRobot.login(MOBILE);
        Activity about = row(R.id.mRlAboutMhdm);
        ImageView view = page(about, SettingAboutDmFragment.class).getView().findViewById(R.id.mIvAboutMhdm);
        // Polls up to 100 times at 50 ms each, about 5 seconds, until a loaded bitmap replaces
        // whatever drawable was there before.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            AppRobot.idle(50);
        }
        assertTrue(view.isShown());
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The image is shown at 240:320 width to height, so a width of 240 must give a height of
        // 320 (integer division).
        assertEquals(320 * shown.getWidth() / 240, shown.getHeight());
    }
}
