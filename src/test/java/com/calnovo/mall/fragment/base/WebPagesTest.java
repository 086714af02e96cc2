/*
 * Checks two web screens: the protocol page reached from the first link of the privacy dialog, and
 * the general web shell opened by AppAssistUtils.goWeb. webViewOf searches a view tree depth first
 * for the first WebView, so the assertions can read what Robolectric's WebView shadow recorded as
 * loaded. Each test starts the test server first and stops it afterwards.
 */
package com.calnovo.mall.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.activity.protocol.ProtocolWebActivity;
import com.calnovo.mall.activity.web.WebCommonActivity;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private static WebView webViewOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition fails at once for a view that is not a group, and a tree with no
        // WebView yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theUserAgreementLinkOfThePrivacyDialogShowsTheServersTitleAndText() throws Exception {
        Activity splash = AppRobot.launch();
        AppRobot.idle(200);
        TextView content = ((MaterialDialog) AppRobot.dialog()).getContentView();
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Calling onClick on the first clickable span of the dialog text stands in for a tap on
        // that link.
        links[0].onClick(content);

        Activity protocol = AppRobot.follow(splash);
        assertTrue(protocol instanceof ProtocolWebActivity);
        assertTrue(AppRobot.texts(protocol.getWindow().getDecorView()).contains("用户协议"));
        // The protocol text arrives through loadDataWithBaseURL, so the HTML data is checked
        // rather than a loaded URL.
        assertTrue(shadowOf(webViewOf(protocol.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("示例商城用户协议"));
    }

    @Test
    public void theWebShellLoadsItsUrlAndBackLeavesItForHome() throws Exception {
        // A plain FragmentActivity serves as the host, so the shell is started from outside
        // MainActivity.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = Server.baseUrl() + "/files/page.html";
        AppAssistUtils.goWeb(host, url, true, false, 1);
        Activity shell = AppRobot.follow(host);
        assertTrue(shell instanceof WebCommonActivity);
        // The shell loads the given URL directly, so the last loaded URL equals it.
        assertEquals(url, shadowOf(webViewOf(shell.getWindow().getDecorView())).getLastLoadedUrl());

        // The back key finishes the shell, and the next started activity must be MainActivity.
        shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shell.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
