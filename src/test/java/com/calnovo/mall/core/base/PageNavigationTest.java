/*
 * Robolectric tests of page navigation against a local Server on a free port. They cover a page
 * opened by name in XPageTransferActivity that opens another page for a result, a router jump
 * carrying extras, the single-click guard on a double tap, and a sweep that starts every activity
 * in the manifest. Views are driven with performClick and AppRobot.idle, not real touches, and
 * started activities are read from the shadow application's queue.
 */
package com.calnovo.mall.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.activity.account.LoginIndexActivity;
import com.calnovo.mall.activity.search.SearchMallIndexActivity;
import com.calnovo.mall.adapter.base.rv.BaseRVAdapter;
import com.calnovo.mall.fragment.home.MineFragment;
import com.calnovo.mall.fragment.search.SearchProductFragment;
import com.calnovo.mall.fragment.wallet.WalletBankCardChooseFragment;
import com.calnovo.mall.fragment.wallet.WalletBankCardEditFragment;
import com.calnovo.mall.model.base.BankCardListBean;
import com.calnovo.mall.utils.assist.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /**
     * Returns the first matching top-level fragment and ignores child fragments; null when none
     * matches.
     */
    private static <T extends Fragment> T page(Activity activity, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aPageOpenedByNameOpensOneByClassForAResultThatComesBack() throws Exception {
        // XPageTransferActivity looks up the page to show from the pageName extra.
        Activity activity = AppRobot.start(new Intent(app, XPageTransferActivity.class).putExtra("pageName", "添加银行卡"));
        AppRobot.idle(100);
        WalletBankCardEditFragment edit = page(activity, WalletBankCardEditFragment.class);
        edit.getView().findViewById(R.id.mLlBank).performClick();
        AppRobot.idle(300);

        WalletBankCardChooseFragment choose = page(activity, WalletBankCardChooseFragment.class);
        RecyclerView banks = choose.getView().findViewById(R.id.mRecyclerView);
        // The expected bank name comes from the adapter's data at index 1, not from the row's
        // views.
        String bank = ((BankCardListBean.RecordsEntity) ((BaseRVAdapter<?>) banks.getAdapter()).getData().get(1)).getBankName();
        banks.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRobot.idle(100);

        // Choosing a row closes the chooser page and fills the edit page's bank text with the
        // choice.
        assertNull(page(activity, WalletBankCardChooseFragment.class));
        assertEquals(bank, ((TextView) edit.getView().findViewById(R.id.mTvBank)).getText().toString());
    }

    @Test
    public void aRouteWithExtrasReachesItsActivitysPage() throws Exception {
        // Robolectric records the routed start rather than running it, so the test starts the
        // intent itself below.
        JumpUtils.jumpMallSearchByRouter("jd", "连衣裙");
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchMallIndexActivity.class.getName(), routed.getComponent().getClassName());
        Activity search = AppRobot.start(routed);
        AppRobot.idle(100);
        EditText input = page(search, SearchProductFragment.class).getView().findViewById(R.id.mEtSearch);
        assertEquals("连衣裙", input.getText().toString());
    }

    @Test
    public void aDoubleTapWithinTheSingleClickIntervalRunsTheHandlerOnce() throws Exception {
        MainActivity main = (MainActivity) AppRobot.start(new Intent(app, MainActivity.class));
        AppRobot.idle(300);
        ((ViewGroup) main.findViewById(R.id.mJpTabBar)).getChildAt(2).performClick();
        AppRobot.idle(300);
        // Each getNextStartedActivity call removes one intent, so this loop empties the queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the taps' activities count
        }
        // MineFragment is the page shown for tab index 2.
        View setting = page(main, MineFragment.class).getView().findViewById(R.id.mRlSetting);
        setting.performClick();
        // ButterKnife's own debounce resets on the looper; the clock stands still.
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap comes with the clock still unchanged.
        setting.performClick();

        // The first tap started LoginIndexActivity; the null that follows shows the second tap
        // started nothing.
        assertEquals(LoginIndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void everyActivityOfTheManifestOpensItsPage() throws Exception {
        // These show no page here: the splash and guide screens, the advert, the page host without a
        // page name, and those that open theirs on the reply for the type, link or product given;
        // WeChat's reply entry hands its reply on and closes. The share chooser opens only with the
        // file its caller hands it.
        Set<String> noPage = Set.of("SplashActivity", "GuideActivity", "AdvertIndexActivity", "XPageTransferActivity",
                "ProtocolWebActivity", "ProductCommonTransWebActivity", "ProductCommonDetailWebActivity", "WXEntryActivity");
        // Faults are collected instead of failing at the first one, and comparing against an empty
        // list prints every failing activity in one run.
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            // Simple class name after the last dot, so a.b.MainActivity gives MainActivity.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            // Skipped before being started, unlike the noPage names, which are still started and
            // must not throw.
            if (name.equals("ShareIndexActivity")) {
                continue;
            }
            try {
                // An explicit intent with the class name only and no extras.
                Activity activity = AppRobot.start(new Intent().setClassName(app, info.name));
                AppRobot.idle(100);
                // The && checks noPage first, so the FragmentActivity cast applies only to
                // activities expected to show a page; a failed cast lands in the catch as a fault.
                if (!noPage.contains(name) && ((FragmentActivity) activity).getSupportFragmentManager().getFragments().isEmpty()) {
                    faults.add(name + ": no page");
                }
            } catch (Throwable t) {
                // Catching Throwable also records errors raised while creating, starting or
                // resuming the activity.
                faults.add(name + ": " + t);
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }
}
