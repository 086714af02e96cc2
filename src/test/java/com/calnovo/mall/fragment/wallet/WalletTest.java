/*
 * Robolectric tests of the wallet screens: the overview, the withdraw page with its two account
 * types, the account manager, the pay keyboard and the bill list, all run against the server
 * started in setUp while logged in as MOBILE. State is seeded on the server through
 * WalletApi.income and the member API proxy, whose results AppRobot.await returns, before a page
 * opens. The helpers chain openWallet, openWithdraw, withdraw and type, each returning the
 * activity the last click led to. Balances are checked both on screen and from the server through
 * API.getMyWallet.
 */
package com.calnovo.mall.fragment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.pay.PayKeyBoardActivity;
import com.calnovo.mall.activity.wallet.WalletForMineActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.fragment.setting.SettingSetPayPasswordFragment;
import com.calnovo.mall.manager.UserManager;
import com.xuexiang.xhttp2.XHttpProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String MOBILE = "13800000000";
    /**
     * Built once per class; tests call it to set up the pay password and accounts and to read
     * results back from the server.
     */
    private static final Api.IMember API = XHttpProxy.proxy(Api.IMember.class);
    private Activity wallet;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // The session belongs to MOBILE, the same account each WalletApi.income call credits, so
        // money posted to it shows here.
        AppRobot.login(MOBILE, "123456");
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private void openWallet() throws Exception {
        wallet = AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), WalletForMineActivity.class));
        // A full second of idling lets the wallet's first load land before any test reads
        // mTvBalance.
        AppRobot.idle(1000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Money in, a pay password set as the settings page sets it, a bank card; then the withdraw page. */
    private Activity readyToWithdraw() throws Exception {
        // Income is given in cents: 10000 shows as 100.00, just as 12345 shows as 123.45 in the
        // overview test.
        WalletApi.income(MOBILE, 10000, "佣金");
        // Both the server password and UserManager's flag are set; without a password, withdrawing
        // leads to the set-password page instead of the keyboard.
        AppRobot.await(API.setPayPwd("246810", "246810"));
        UserManager.getInstance().setSetPayPwd(1);
        // The card is added before the page opens, so the withdraw page starts with an account
        // already chosen.
        AppRobot.await(API.addBankCard("张三", "ICBC", "6222020200112233445", "3"));
        return openWithdraw();
    }

    private Activity openWithdraw() throws Exception {
        openWallet();
        AppRobot.click(wallet.findViewById(R.id.mTvWithdraw));
        return AppRobot.follow(wallet);
    }

    /** Types the amount, confirms, and answers the keyboard page that opens. */
    private Activity withdraw(Activity withdraw, String amount) throws Exception {
        ((EditText) withdraw.findViewById(R.id.mEtWithdrawMoney)).setText(amount);
        AppRobot.click(withdraw.findViewById(R.id.mSBSure));
        // When the amount is refused or a password is missing, the activity returned is the
        // withdraw page itself, as the tests compare.
        return AppRobot.follow(withdraw);
    }

    private static void type(Activity keyboard, String digits) {
        RecyclerView keys = keyboard.findViewById(R.id.mRecyclerGridKeyboard);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                // Each digit clicks every laid-out key whose text equals it; a digit with no
                // matching child view is skipped silently.
                if (((TextView) keys.getChildAt(i)).getText().toString().equals(String.valueOf(c))) {
                    keys.getChildAt(i).performClick();
                }
            }
        }
        // 1.5 s of idling after the last digit lets the password check and what follows finish
        // before the caller asserts.
        AppRobot.idle(1500);
    }

    @Test
    public void theOverviewShowsTheServersBalance() throws Exception {
        WalletApi.income(MOBILE, 12345, "佣金");
        openWallet();
        assertEquals("123.45", text(wallet, R.id.mTvBalance));
    }

    @Test
    public void aBankCardAndAnAlipayAccountAddedFromTheWithdrawPageShowThere() throws Exception {
        Activity withdraw = openWithdraw();
        // With no account yet, the add-bank row is the one shown.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.mLlAddBankAccount).getVisibility());
        AppRobot.click(withdraw.findViewById(R.id.mLlAddBankAccount));
        AppRobot.click(withdraw.findViewById(R.id.mLlBank));
        RecyclerView banks = AppRobot.page(withdraw, WalletBankCardChooseFragment.class).getView().findViewById(R.id.mRecyclerView);
        AppRobot.click(banks.getChildAt(1));
        assertEquals("中国农业银行", text(withdraw, R.id.mTvBank));
        ((EditText) withdraw.findViewById(R.id.mEtName)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.mEtAccount)).setText("6228480000111122223");
        AppRobot.click(withdraw.findViewById(R.id.mSBSave));
        // After saving, the page swaps to the choose-bank row, which names the new card's bank.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.mLlChooseBankAccount).getVisibility());
        assertEquals("中国农业银行", text(withdraw, R.id.mTvBankName));

        AppRobot.click(withdraw.findViewById(R.id.mLlChooseWithdrawType));
        AlertDialog menu = (AlertDialog) AppRobot.dialog();
        // Picks menu item 1, the second withdraw type, with a view built from the adapter, as a
        // tap on that row would.
        menu.getListView().performItemClick(menu.getListView().getAdapter().getView(1, null, menu.getListView()), 1, 1);
        AppRobot.idle(500);
        AppRobot.click(withdraw.findViewById(R.id.mLlAddZfbAccount));
        ((EditText) withdraw.findViewById(R.id.mEtName)).setText("李四");
        ((EditText) withdraw.findViewById(R.id.mEtAccount)).setText("13900000002");
        AppRobot.click(withdraw.findViewById(R.id.mSBSave));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.mLlChooseZfbAccount).getVisibility());
        assertEquals("李四", text(withdraw, R.id.mTvZfbName));
        // The second account saved on the page is stored on the server as its payee account.
        assertEquals("13900000002", AppRobot.await(API.getBalanceAndBindAccount()).getAliPay().getPayeeAccountNo());
    }

    @Test
    public void anAccountChosenInTheManagerBecomesTheDefault() throws Exception {
        AppRobot.await(API.addBankCard("张三", "ICBC", "6222020200112233445", "3"));
        AppRobot.await(API.addBankCard("李四", "CMB", "6225880000111122223", "3"));
        Activity withdraw = openWithdraw();
        // The card added last is the default: it shows on the page and is marked default at row 1
        // of the manager.
        assertEquals("招商银行", text(withdraw, R.id.mTvBankName));
        AppRobot.click(withdraw.findViewById(R.id.mLlChooseBankAccount));
        WalletAccountManagerFragment manager = AppRobot.page(withdraw, WalletAccountManagerFragment.class);
        RecyclerView accounts = manager.getView().findViewById(R.id.mRecyclerView);
        assertEquals(2, manager.adapter.getData().size());
        assertEquals(View.VISIBLE, accounts.getChildAt(1).findViewById(R.id.mTvDefault).getVisibility());
        // Clicking row 0 makes the first card the default, both on the page and on the server.
        AppRobot.click(accounts.getChildAt(0));
        assertEquals("中国工商银行", text(withdraw, R.id.mTvBankName));
        assertEquals("张三", AppRobot.await(API.getBalanceAndBindAccount()).getBankCard().getPayeeAccountName());
    }

    @Test
    public void aWithdrawalThroughThePayKeyboardEndsOnItsSuccessPageWithTheBalanceReduced() throws Exception {
        Activity withdraw = readyToWithdraw();
        // 100.00 in and 40.25 out leaves 59.75, on the server and on the wallet overview.
        Activity keyboard = withdraw(withdraw, "40.25");
        assertTrue(keyboard instanceof PayKeyBoardActivity);
        type(keyboard, "246810");
        Activity success = AppRobot.follow(keyboard);
        assertTrue(AppRobot.page(success, WalletWithdrawSuccessFragment.class).isVisible());
        assertEquals("¥ 40.25", text(success, R.id.mTvMoney));
        // Keyboard and withdraw pages both finish once success shows, and the wallet underneath
        // must show the new balance.
        assertTrue(keyboard.isFinishing());
        assertTrue(withdraw.isFinishing());
        assertEquals("59.75", AppRobot.await(API.getMyWallet()).getTotalAmount());
        assertEquals("59.75", text(wallet, R.id.mTvBalance));
    }

    @Test
    public void withoutAPayPasswordWithdrawingAsksToSetOneFirst() throws Exception {
        WalletApi.income(MOBILE, 10000, "佣金");
        AppRobot.await(API.addBankCard("张三", "ICBC", "6222020200112233445", "3"));
        Activity withdraw = openWithdraw();
        assertEquals(withdraw, withdraw(withdraw, "10"));
        // Without a pay password the withdraw page stays and a dialog asks; its mSBDown button
        // leads to the set-password page.
        AppRobot.tap(AppRobot.dialog().findViewById(R.id.mSBDown));
        Activity set = AppRobot.follow(withdraw);
        assertTrue(AppRobot.page(set, SettingSetPayPasswordFragment.class).isVisible());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        Activity withdraw = readyToWithdraw();
        // 100.01 against a 100.00 balance is one cent over, so it is refused with the
        // large-balance string.
        assertEquals(withdraw, withdraw(withdraw, "100.01"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_withdraw_no_large_balance), AppRobot.toast());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheBalanceStays() throws Exception {
        Activity keyboard = withdraw(readyToWithdraw(), "40");
        type(keyboard, "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The first and sixth password boxes joined read empty, so the typed digits were cleared
        // after the refusal.
        assertEquals("", text(keyboard, R.id.mTvPass1) + text(keyboard, R.id.mTvPass6));
        assertFalse(keyboard.isFinishing());
        // No activity started, and the server balance is still the full 100.00.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("100.00", AppRobot.await(API.getMyWallet()).getTotalAmount());
    }

    @Test
    public void anEmptyBillIsPulledToRefreshThenListsTheMoneyFlow() throws Exception {
        openWallet();
        AppRobot.click(wallet.findViewById(R.id.mTvBill));
        View bill = AppRobot.page(wallet, WalletBillFragment.class).getView();
        assertTrue(AppRobot.texts(bill).contains("暂无数据，请下拉刷新"));
        WalletApi.income(MOBILE, 10000, "佣金");
        // Income posted after the empty bill appears only after the pull, in the first row as its
        // label and +100.00.
        AppRobot.pull(bill.findViewById(R.id.mRefreshLayout));
        RecyclerView rows = bill.findViewById(R.id.mRecyclerView);
        assertTrue(AppRobot.texts(rows.getChildAt(0)).containsAll(java.util.List.of("佣金", "+100.00")));
    }
}
