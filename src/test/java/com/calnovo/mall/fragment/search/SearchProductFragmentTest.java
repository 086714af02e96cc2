/*
 * Tests product search against a local server, with no sign-in. openSearch opens the search screen
 * through the router for the tb platform with an empty keyword and follows the activity it starts.
 * The tests check that an empty keyword shows a toast and no results, that a typed or hot keyword
 * lists its goods, that tapping a result opens its detail, and that both the clipboard offer on
 * the main screen and the clipboard page prefill the search box. resultTitles reads the result
 * page's adapter data.
 */
package com.calnovo.mall.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.fragment.product.ProductDetailForMallFragment;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.activity.clipboard.ClipboardIndexActivity;
import com.calnovo.mall.activity.search.SearchMallIndexActivity;
import com.calnovo.mall.fragment.product.ProductSearchResultFragment;
import com.calnovo.mall.utils.assist.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SearchProductFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private FragmentActivity openSearch() throws Exception {
        // The empty keyword leaves the search box empty, so the first search tap sends nothing.
        JumpUtils.jumpMallSearchByRouter("tb", "");
        // No activity is open, so the search screen is followed from null.
        FragmentActivity activity = (FragmentActivity) AppRobot.follow(null);
        AppRobot.idle(1000);
        return activity;
    }

    /** The titles of the goods the result page lists. */
    private static List<String> resultTitles(FragmentActivity activity) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the views, so goods that are off screen are
        // included.
        AppRobot.page(activity, ProductSearchResultFragment.class).adapter.getData().forEach(p -> titles.add(p.getItemTitle()));
        return titles;
    }

    @Test
    public void aTypedKeywordShowsTheMatchingGoodsOnlyAndAnEmptyOneIsRefused() throws Exception {
        FragmentActivity activity = openSearch();
        SearchProductFragment search = AppRobot.page(activity, SearchProductFragment.class);
        search.getView().findViewById(R.id.mTvSearch).performClick();
        assertEquals(activity.getString(R.string.search_keyword_empty),
                AppRobot.toast());
        // An empty keyword adds no result page.
        assertNull(AppRobot.page(activity, ProductSearchResultFragment.class));

        ((EditText) search.getView().findViewById(R.id.mEtSearch)).setText("防晒");
        // The check below compares sets, so the order of the results does not matter, only which
        // goods are listed.
        search.getView().findViewById(R.id.mTvSearch).performClick();
        AppRobot.idle(1500);
        // the Taobao goods of that word, and not the Pinduoduo one
        assertEquals(Set.of("针织开衫外套女薄款防晒", "男款冰丝防晒衣轻薄透气"), new HashSet<>(resultTitles(activity)));

        // a good's title is on the first screen under its picture: a tap opens the good
        RecyclerView results = AppRobot.page(activity, ProductSearchResultFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Waits until the first result's picture is drawn, so the title is laid out where a tap
        // reaches it.
        AppRobot.until(() -> ((ImageView) results.getChildAt(0).findViewById(R.id.mIvProductPic)).getDrawable() != null);
        AppRobot.tap(results.getChildAt(0).findViewById(R.id.mTvTitle));
        assertNotNull(AppRobot.page(activity, ProductDetailForMallFragment.class));
    }

    @Test
    public void aTappedHotKeywordOpensItsResults() throws Exception {
        FragmentActivity activity = openSearch();
        RecyclerView hot = AppRobot.page(activity, SearchProductFragment.class).getView().findViewById(R.id.mRecyclerView);
        // The hot keywords must have loaded at least one item.
        assertTrue(hot.getChildCount() > 0);
        // Each hot item's view is itself the TextView, so its text is the keyword.
        String keyword = ((TextView) hot.getChildAt(0)).getText().toString();
        hot.getChildAt(0).performClick();
        AppRobot.idle(1500);
        ProductSearchResultFragment result = AppRobot.page(activity, ProductSearchResultFragment.class);
        // The result page shows the tapped keyword in its header.
        assertEquals(keyword, ((TextView) result.getView().findViewById(R.id.mTvSearchContent)).getText().toString());
        assertFalse(resultTitles(activity).isEmpty());
    }

    @Test
    public void theClipboardOfferSearchesTheCopiedText() throws Exception {
        // The clip is set before MainActivity starts, so it is already there when the main screen
        // checks the clipboard.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", "冰丝凉席"));
        MainActivity main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(1000);
        // The offer dialog shows the copied text unchanged.
        Dialog offer = AppRobot.dialog();
        assertEquals("冰丝凉席", ((TextView) offer.findViewById(R.id.mTvContent)).getText().toString());
        AppRobot.tap(offer.findViewById(R.id.mSBRight));
        // The right button opens the search activity with the copied text already in the box.
        FragmentActivity search = (FragmentActivity) AppRobot.follow(main);
        assertTrue(search instanceof SearchMallIndexActivity);
        assertEquals("冰丝凉席", ((EditText) AppRobot.page(search, SearchProductFragment.class).getView()
                .findViewById(R.id.mEtSearch)).getText().toString());
    }

    @Test
    public void theClipboardPageShowsTheCopiedTextAndSearchesIt() throws Exception {
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", "手机支架"));
        FragmentActivity page = (FragmentActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), ClipboardIndexActivity.class));
        // A short idle lets the page read the clipboard before its text is checked.
        AppRobot.idle(300);
        assertEquals("手机支架", ((TextView) page.findViewById(R.id.mTvContent)).getText().toString());
        // The search button hands the shown text to the search screen's box.
        page.findViewById(R.id.mTvSearch).performClick();
        FragmentActivity search = (FragmentActivity) AppRobot.follow(page);
        assertEquals("手机支架", ((EditText) AppRobot.page(search, SearchProductFragment.class).getView()
                .findViewById(R.id.mEtSearch)).getText().toString());
    }
}
