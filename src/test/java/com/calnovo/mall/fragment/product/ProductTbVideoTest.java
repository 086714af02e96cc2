/*
 * Tests the Taobao video feed that the mall's home video row and the more-video page open.
 * homeVideoRow starts the mall and stores it in the mall field. openedFeed, the detail-page
 * lookups and videos read that field, so homeVideoRow runs first in every test. The tests check
 * where the feed opens, play and pause, paging (including a failed page and the empty last page),
 * category tabs, and the share, buy and copy buttons. setUp clears the token, so only tests that
 * call logInWithTaobao run signed in.
 */
package com.calnovo.mall.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.mall.MallIndexActivity;
import com.calnovo.mall.activity.share.ShareIndexActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.fragment.mall.MallIndexFirstFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.widget.video.group.listvideo.ListVideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.XHttpSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ProductTbVideoTest {

    /**
     * Gives the tests access to the intents the application started, in order.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Set by homeVideoRow and used by every later lookup of a page on the mall screen.
     */
    private FragmentActivity mall;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Starts every test signed out, whatever an earlier test stored.
        TokenManager.getInstance().clearToken();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** Logs the seed account in through the app's login call, its Taobao authorisation stored as the app stores it. */
    private static void logInWithTaobao() {
        // Goes through the app's own login call, not the database. The subscriber stores the
        // token, and the 100 ms idle lets the response arrive before the relation id is set.
        XHttpProxy.proxy(Api.IOauth.class).loginWithPassword("13800000000", "123456")
                .subscribe(TokenManager.getInstance()::setToken);
        AppRobot.idle(100);
        UserManager.getInstance().setTbRelationId("2000000001");
    }

    /** The mall screen, with tab 0's video row filled from the server. */
    private RecyclerView homeVideoRow() throws Exception {
        mall = (FragmentActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MallIndexActivity.class));
        AppRobot.idle(500);
        // The video row belongs to the mall's first fragment, so the lookup goes through that
        // page.
        return AppRobot.page(mall, MallIndexFirstFragment.class).getView().findViewById(R.id.mVideoRecyclerView);
    }

    /** The feed page the tap opened on the mall screen, and its list, with the first product's picture in. */
    private RecyclerView openedFeed() throws InterruptedException {
        AppRobot.idle(300);
        RecyclerView feed = AppRobot.page(mall, ProductTbVideoDetailFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Waits until the first item's product picture is drawn, so the item is fully bound when a
        // test reads it.
        AppRobot.until(() -> ((ImageView) feed.getChildAt(0).findViewById(R.id.mIvProductPic)).getDrawable() != null);
        return feed;
    }

    /** Scrolls the row or list to the item and answers that item's view. */
    private static View item(RecyclerView list, int position) {
        // Scrolls and then idles so the item is laid out. Without that,
        // findViewHolderForAdapterPosition returns null and the next step throws.
        list.scrollToPosition(position);
        AppRobot.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        // Binds a new holder of view type 0 at the position, so titles can be read for items that
        // are off screen. This assumes every item uses view type 0.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.mTvTitle)).getText().toString();
    }

    @Test
    public void theFeedOpensAtTheTappedVideoAndLoadsEachNextPageOnceAtTheEnd() throws Exception {
        RecyclerView row = homeVideoRow();
        // The title is read before the tap, so it can be compared with what the feed shows first.
        String tapped = ((TextView) item(row, 2).findViewById(R.id.mTvTitle)).getText().toString();
        item(row, 2).findViewById(R.id.mLlRootView).performClick();
        RecyclerView feed = openedFeed();

        // The feed opens scrolled to the tapped item at adapter position 2, not at the top.
        assertEquals(2, feed.getChildAdapterPosition(feed.getChildAt(0)));
        assertEquals(tapped, ((TextView) feed.getChildAt(0).findViewById(R.id.mTvTitle)).getText().toString());
        ListVideoView video = feed.getChildAt(0).findViewById(R.id.mLvVideoView);
        // The video should be playing as soon as the feed opens, and a tap on it pauses it.
        assertTrue(video.isPlaying());
        video.performClick();
        assertFalse(video.isPlaying());

        // a next page that fails (the network drops) is asked for again at the next selection
        XHttpSDK.setBaseUrl("http://127.0.0.1:1/");
        feed.scrollToPosition(5);
        AppRobot.idle(300);
        // After the failure the feed still holds only the 6 videos of page 1.
        assertEquals(6, feed.getAdapter().getItemCount());
        // With the real address restored, moving to another item gives the failed page its retry.
        XHttpSDK.setBaseUrl(Server.baseUrl());
        feed.scrollToPosition(4);
        AppRobot.idle(300);

        // the row held page 1 (6 of the 14 videos); the last item asks for the next page, until none is left
        for (int expected : new int[]{12, 14, 14}) {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            AppRobot.idle(300);
            assertEquals(expected, feed.getAdapter().getItemCount());
        }
        List<String> titles = new ArrayList<>();
        // Every position is bound, including those off screen.
        for (int i = 0; i < 14; i++) {
            titles.add(title(feed, i));
        }
        assertEquals(tapped, titles.get(2));
        // Fourteen distinct titles show that no page was appended twice.
        assertEquals(14, new HashSet<>(titles).size());
    }

    @Test
    public void theMoreVideoPageListsEachCategoryByPagesAndTheFeedOpenedThereRepeatsNoPage() throws Exception {
        RecyclerView row = homeVideoRow();
        ((View) row.getParent()).findViewById(R.id.mLlMoreVideo).performClick();
        // Gives the more-video page time to build its tabs and load the first category.
        AppRobot.idle(300);
        ProductTbVideoMoreFragment more = AppRobot.page(mall, ProductTbVideoMoreFragment.class);
        TabLayout tabs = more.getView().findViewById(R.id.mTabLayout);
        // Five category tabs. Tab 1 holds 4 videos, all on one page.
        assertEquals(5, tabs.getTabCount());
        assertEquals("女装", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        AppRobot.idle(300);
        assertEquals(4, videos(more, 1).getData().size());

        // 推荐 (all 14 videos): page 1, then page 2 at the end of the list
        tabs.getTabAt(0).select();
        AppRobot.idle(300);
        BaseQuickAdapter<?, ?> all = videos(more, 0);
        // The first tab loads 10 of its 14 videos. Scrolling to position 9, the last of them,
        // brings page 2 and makes 14.
        assertEquals(10, all.getData().size());
        RecyclerView list = all.getRecyclerView();
        item(list, 9);
        AppRobot.idle(300);
        assertEquals(14, all.getData().size());

        // Position 12 comes from page 2, so the feed must hold both pages to open at it.
        String tapped = ((TextView) item(list, 12).findViewById(R.id.mTvTitle)).getText().toString();
        item(list, 12).performClick();
        RecyclerView feed = openedFeed();
        assertEquals(tapped, ((TextView) feed.getChildAt(0).findViewById(R.id.mTvTitle)).getText().toString());
        // the list held both pages: at its last video the feed asks for page 3, which is empty
        feed.scrollToPosition(13);
        AppRobot.idle(300);
        // The feed continues from the list's page 2 and asks for page 3, which is empty. Both the
        // feed and the list stay at 14, so neither reloads pages 1 or 2.
        assertEquals(14, feed.getAdapter().getItemCount());
        assertEquals(14, all.getData().size());
    }

    private static BaseQuickAdapter<?, ?> videos(ProductTbVideoMoreFragment more, int tab) {
        // Assumes the child fragments are in the same order as the tabs.
        ProductTbVideoMoreChildFragment child = (ProductTbVideoMoreChildFragment) more.getChildFragmentManager().getFragments().get(tab);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) child.getView().findViewById(R.id.mRecyclerView)).getAdapter();
    }

    @Test
    public void shareDownloadsTheVideoAndHandsItToTheChooser() throws Exception {
        // Share runs signed in. The invite code copied below comes from that session.
        logInWithTaobao();
        RecyclerView row = homeVideoRow();
        item(row, 0).findViewById(R.id.mLlRootView).performClick();
        RecyclerView feed = openedFeed();

        AppRobot.tap(feed.getChildAt(0).findViewById(R.id.mLlShare));
        // The first activity started after the tap should be the share page.
        Intent next = app.getNextStartedActivity();
        assertEquals(ShareIndexActivity.class.getName(), next.getComponent().getClassName());
        // "_value" carries the path of the downloaded file, and its length must match the server's
        // copy of the video.
        File video = new File(next.getStringExtra("_value"));
        assertEquals(new File("stubs/server/files/v1.mp4").length(), video.length());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing also puts text with the invite code on the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("【邀请码】100001"));

        // Starting the share page makes it start a chooser, and the chooser's EXTRA_INTENT is the
        // send intent.
        Activity chooserPage = AppRobot.start(next);
        Intent send = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // The stream URI must be the app's FileProvider URI for the downloaded file.
        assertEquals(FileProvider.getUriForFile(chooserPage, "com.calnovo.mall.fileprovider", video), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void leavingTheFeedBeforeTheVideoIsDownloadedSharesNothing() throws Exception {
        logInWithTaobao();
        RecyclerView row = homeVideoRow();
        item(row, 0).findViewById(R.id.mLlRootView).performClick();
        RecyclerView feed = openedFeed();

        // the download waits until the feed is left
        assertEquals(List.of(), AppRobot.thrownWhileIoWaits(io -> {
            // Each triggerActions call runs the io work queued so far, so the download waits until
            // the test releases it.
            AppRobot.tap(feed.getChildAt(0).findViewById(R.id.mLlShare));
            io.triggerActions();
            AppRobot.idle(100);
            // Cancels the dialog that was shown while the download waited.
            AppRobot.dialog().cancel();
            // Leaves the feed with its back button before the held work runs again.
            AppRobot.tap(AppRobot.page(mall, ProductTbVideoDetailFragment.class).getView().findViewById(R.id.mTvBack));
            io.triggerActions();
            AppRobot.idle(300);
        }));
        // The feed is gone, no activity started, and the empty list above means nothing was
        // thrown.
        assertNull(AppRobot.page(mall, ProductTbVideoDetailFragment.class));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void buyHandsTheVideosTransferLinkToTaobao() throws Exception {
        logInWithTaobao();
        RecyclerView row = homeVideoRow();
        item(row, 0).findViewById(R.id.mLlRootView).performClick();
        RecyclerView feed = openedFeed();

        // Clearing the URL first makes sure the assertion checks a link handed over by this tap.
        AlibcTrade.lastUrl = null;
        AppRobot.tap(feed.getChildAt(0).findViewById(R.id.mSBBuy));
        // The first video's product should be item 586100.
        assertTrue(AlibcTrade.lastUrl, AlibcTrade.lastUrl.startsWith("https://uland.taobao.com/item/586100"));
    }

    @Test
    public void copyShowsTheVideosGuideTextAndCopiesIt() throws Exception {
        RecyclerView row = homeVideoRow();
        item(row, 0).findViewById(R.id.mLlRootView).performClick();
        RecyclerView feed = openedFeed();

        AppRobot.tap(feed.getChildAt(0).findViewById(R.id.mLlCopyText));
        Dialog dialog = AppRobot.dialog();
        String guide = ((TextView) dialog.findViewById(R.id.mTvContent)).getText().toString();
        // The dialog shows the video's guide text, which should start with the shop and product
        // title.
        assertTrue(guide.startsWith("【茵曼官方旗舰店】法式碎花连衣裙"));
        AppRobot.tap(dialog.findViewById(R.id.mSBRight));
        AppRobot.idle(100);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The right button copies exactly the shown text and then closes the dialog.
        assertEquals(guide, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
