/*
 * Checks the share page's invite poster, its refusal when there is no QR image, and its team link,
 * all against the local server. Tests that need the seed account call logIn() themselves; setUp
 * clears the token, so the other tests run logged out. The shadow application records broadcasts
 * and started activities, and the tests read these to see what the page saved and launched: the
 * poster as a PNG under DCIM/Camera, a broadcast naming it, then the share page whose chooser
 * sends the file through the file provider.
 */
package com.calnovo.mall.fragment.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.share.ShareIndexActivity;
import com.calnovo.mall.activity.share.ShareQRCodeActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.fragment.member.MemberMineTeamFragment;
import com.calnovo.mall.manager.TokenManager;
import com.xuexiang.xhttp2.XHttpProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

import server.Server;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareQRCodeFragmentTest {

    /**
     * Records sent broadcasts and started activity intents; getNextStartedActivity consumes the
     * intents in order, so each check takes the next one.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Every test starts logged out, and the refusal test never logs in.
        TokenManager.getInstance().clearToken();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** Logs the seed account in through the app's login call, storing its token as the login screen does. */
    private static void logIn() {
        XHttpProxy.proxy(Api.IOauth.class).loginWithPassword("13800000000", "123456")
                .subscribe(TokenManager.getInstance()::setToken);
        AppRobot.idle(100);
    }

    private static Activity openShare() throws Exception {
        Activity share = AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), ShareQRCodeActivity.class));
        AppRobot.idle(300);
        return share;
    }

    @Test
    public void sharingThePosterSavesItAsPngAndHandsItToTheShareSheetOnceSavedReusingIt() throws Exception {
        logIn();
        Activity share = openShare();
        View poster = share.findViewById(R.id.mRlShare);
        assertTrue(((TextView) share.findViewById(R.id.mTvInviteCode)).getText().toString().contains("100001"));
        // The poster is expected under the public DCIM folder, in a file named after invite code
        // 100001.
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/1invite_100001.png");

        share.findViewById(R.id.mSBShare).performClick();
        AppRobot.idle(100);
        byte[] bytes = Files.readAllBytes(png.toPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        assertEquals("image/png", size.outMimeType);
        // The PNG's width matches the poster view, so the view is drawn at its laid-out size.
        assertEquals(poster.getWidth(), size.outWidth);
        // The latest broadcast names the saved file.
        assertEquals(Uri.fromFile(png), app.getBroadcastIntents().get(app.getBroadcastIntents().size() - 1).getData());
        assertShareSheetGets(share, png);

        int broadcasts = app.getBroadcastIntents().size();
        long written = png.lastModified();
        // Backdating the file by 60 seconds lets the second share prove the file is not rewritten:
        // its time stays backdated and no broadcast is added.
        png.setLastModified(written - 60_000);
        share.findViewById(R.id.mSBShare).performClick();
        AppRobot.idle(100);
        assertEquals(written - 60_000, png.lastModified());
        assertEquals(broadcasts, app.getBroadcastIntents().size());
        assertShareSheetGets(share, png);
    }

    private void assertShareSheetGets(Activity from, File png) throws Exception {
        // The share first starts the share page, and that page starts the chooser once it is
        // started here.
        Intent next = app.getNextStartedActivity();
        assertEquals(ShareIndexActivity.class.getName(), next.getComponent().getClassName());
        Activity chooserPage = AppRobot.start(next);
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The image goes out as the file provider's content URI rather than a file path, and the
        // share page finishes after handing it on.
        assertEquals(FileProvider.getUriForFile(from, "com.calnovo.mall.fileprovider", png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(chooserPage.isFinishing());
    }

    @Test
    public void withoutTheQrImageTheShareIsRefusedWithItsMessage() throws Exception {
        Activity share = openShare();
        share.findViewById(R.id.mSBShare).performClick();
        AppRobot.idle(100);
        assertEquals("分享二维码还未生成，请稍后再试", AppRobot.toast());
        // Nothing is started when the share is refused.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void lookAllOpensTheTeamOnlyWhenTheTeamHasMembers() throws Exception {
        logIn();
        FragmentActivity share = (FragmentActivity) openShare();
        share.findViewById(R.id.mTvLookUpAll).performClick();
        AppRobot.idle(100);
        // With no members, the link shows a toast and adds no team fragment.
        assertEquals("你还没有团队成员", AppRobot.toast());
        assertFalse(share.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemberMineTeamFragment));

        synchronized (Server.db()) {
            // After a second account is added on the server, the page is reopened so its team
            // count reloads, now as 1.
            Server.db().add("13900000001", "123456", 1);
        }
        share = (FragmentActivity) openShare();
        assertEquals("1", ((TextView) share.findViewById(R.id.mTvMineTeamCount)).getText().toString());
        share.findViewById(R.id.mTvLookUpAll).performClick();
        AppRobot.idle(300);
        assertTrue(share.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemberMineTeamFragment));
    }
}
