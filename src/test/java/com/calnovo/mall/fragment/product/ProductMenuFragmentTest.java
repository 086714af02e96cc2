/*
 * Tests how the product menu, the common list and the in-app link pages are reached. tapMallEntry
 * starts the mall activity, finds the header entry whose texts include the given name, waits for
 * its icon and taps it. The tests then look up the page that opened and compare its adapter's
 * titles with the server's goods, in order. The Pinduoduo and activity-link tests instead check
 * the URL the opened WebView was asked to load. setUp signs in through
 * ProductDetailForMallFragmentTest.signIn after the server starts, and tearDown clears the token
 * and stops the server.
 */
package com.calnovo.mall.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.product.ProductCommonDetailWebActivity;
import com.calnovo.mall.activity.product.ProductCommonTransWebActivity;
import com.calnovo.mall.activity.mall.MallIndexActivity;
import com.calnovo.mall.fragment.mall.MallIndexFirstFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.utils.assist.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Server;

/** The product menu, the common list and the link pages, as the mall's entries and JumpUtils reach them. */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Signing in before any page opens means every request carries the seed account's token.
        ProductDetailForMallFragmentTest.signIn();
    }

    @After
    public void tearDown() {
        // Clears the token so that no later test class starts signed in.
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    /** Opens the mall and taps the entry icon of that name. */
    private static FragmentActivity tapMallEntry(String name) throws Exception {
        // The mall is started directly rather than followed from another activity, and 1.5 s lets
        // its header fill from the server.
        FragmentActivity mall = (FragmentActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MallIndexActivity.class));
        AppRobot.idle(1500);
        // The entries live in the adapter's header layout, not in the fragment's own view tree.
        View header = AppRobot.page(mall, MallIndexFirstFragment.class).adapter.getHeaderLayout();
        ViewGroup entries = header.findViewById(R.id.mTransformersLayout);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            // Uses exact equality on each text, unlike the substring match in the detail test.
            // Every matching entry is tapped, and if none matches nothing is tapped, so the later
            // page lookup returns null.
            if (AppRobot.texts(entry).contains(name)) {
                // Waits for the entry's icon to have a drawable before tapping it.
                AppRobot.until(() -> ((ImageView) entry.findViewById(R.id.mIvIcon)).getDrawable() != null);
                AppRobot.tap(entry);
            }
        }
        // Gives the opened page 2 s for its first load before the caller reads it.
        AppRobot.idle(2000);
        return mall;
    }

    @Test
    public void theJdEntryOpensTheJdMenuWithItsFirstTabsGoods() throws Exception {
        FragmentActivity mall = tapMallEntry("京东");
        ProductMenuFragment menu = AppRobot.page(mall, ProductMenuFragment.class);
        assertTrue(AppRobot.texts(menu.getView()).contains("家电"));
        ViewPager pager = menu.getView().findViewById(R.id.mViewPager);
        // The first tab's child fragment, read through the pager's adapter.
        ProductMenuChildFragment appliances = (ProductMenuChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        List<String> titles = new ArrayList<>();
        appliances.adapter.getData().forEach(p -> titles.add(p.getItemTitle()));
        // The comparison is an ordered list, so both the order and the count of the first tab's
        // goods must match.
        assertEquals(List.of("智能电饭煲3L家用多功能", "无线手持吸尘器大吸力"), titles);
    }

    @Test
    public void anActivityEntryOpensTheCommonListOfItsGoods() throws Exception {
        FragmentActivity mall = tapMallEntry("9.9包邮");
        ProductCommonListFragment list = AppRobot.page(mall, ProductCommonListFragment.class);
        assertTrue(AppRobot.texts(list.getView()).contains("9.9包邮"));
        List<String> titles = new ArrayList<>();
        list.adapter.getData().forEach(p -> titles.add(p.getItemTitle()));
        // All six goods of the entry, in the order the list holds them.
        assertEquals(List.of("法式碎花连衣裙夏季收腰显瘦", "男士速干运动短裤跑步健身", "玻尿酸补水保湿面膜20片",
                "每日坚果混合果仁30包", "蓝牙耳机真无线降噪", "冰丝凉席三件套可水洗"), titles);
    }

    @Test
    public void aPinduoduoGoodOfItsMenuOpensItsLinkInTheApp() throws Exception {
        FragmentActivity mall = tapMallEntry("拼多多");
        ViewPager pager = AppRobot.page(mall, ProductMenuFragment.class).getView().findViewById(R.id.mViewPager);
        ProductMenuChildFragment goods = (ProductMenuChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The id is read from the adapter before the tap, so the URL check does not depend on the
        // view's text.
        String itemId = goods.adapter.getData().get(0).getItemId();
        ((RecyclerView) goods.getView().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        // Follows the activity that the mall started from the list item's tap.
        Activity web = AppRobot.follow(mall);
        assertTrue(web instanceof ProductCommonDetailWebActivity);
        AppRobot.idle(1000);
        String url = shadowOf(AppRobot.webView(web)).getLastLoadedUrl();
        // The trailing "?" pins the whole id: for an id of 12, a URL with item/123? would not
        // match.
        assertTrue(url, url.startsWith("https://mobile.yangkeduo.com/item/" + itemId + "?"));
    }

    @Test
    public void anActivityLinkOpensInTheApp() throws Exception {
        // Called with no activity open, so the new page is followed from null.
        JumpUtils.jumpProductCommonTransWebActivity("pdd", "拼多多特价", "1");
        Activity web = AppRobot.follow(null);
        assertTrue(web instanceof ProductCommonTransWebActivity);
        AppRobot.idle(1000);
        String url = shadowOf(AppRobot.webView(web)).getLastLoadedUrl();
        // The activity id "1" passed above must appear in the path, followed by a query string.
        assertTrue(url, url.startsWith("https://mobile.yangkeduo.com/activity/1?"));
    }
}
