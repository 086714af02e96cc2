/*
 * Robolectric tests of the app's start path and main screen. Each test runs against a local Server
 * on a free port, with storage and location permissions already granted. One test launches twice:
 * the first start shows a consent dialog whose positive button leads through GuideActivity to
 * MainActivity, and the second shows no dialog and heads straight for MainActivity. The others
 * check that the tab bar drives the pager and that pressing back twice exits.
 */
package com.calnovo.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.start.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Granted up front so the app's checks for these permissions pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /**
     * Gives the launcher activity 200 ms of main-looper time before the caller checks for a
     * dialog.
     */
    private Activity startFromLauncher() throws Exception {
        Activity splash = AppRobot.launch();
        AppRobot.idle(200);
        return splash;
    }

    @Test
    public void firstStartAsksConsentThenGoesThroughGuideToMainAndLaterStartsSkipBoth() throws Exception {
        Activity splash = startFromLauncher();
        AlertDialog privacy = (AlertDialog) AppRobot.dialog();
        assertNotNull(privacy);
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRobot.idle(1000);
        // peekNextStartedActivity leaves the intent queued, so follow below still starts the guide
        // and every activity after it.
        assertEquals(GuideActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRobot.follow(splash) instanceof MainActivity);

        // The second launch runs in the same application, so what the first start stored carries
        // over.
        startFromLauncher();
        assertNull(AppRobot.dialog());
        AppRobot.idle(1000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sideTabsShowTheirPagesAndTheMiddleViewTheHome() throws Exception {
        MainActivity main = (MainActivity) AppRobot.start(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(500);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        ViewGroup tabBar = main.findViewById(R.id.mJpTabBar);
        // Tab index 1, the middle one, is the initial page; the clicks switch pages synchronously,
        // with no idling in between.
        assertEquals(1, pager.getCurrentItem());
        tabBar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabBar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        tabBar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAfterATip() throws Exception {
        MainActivity main = (MainActivity) AppRobot.start(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(500);
        // onKeyDown is called directly. The clock does not advance between the two presses, so the
        // second one falls inside the two-second window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", AppRobot.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
