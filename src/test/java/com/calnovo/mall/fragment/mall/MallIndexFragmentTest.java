/*
 * Covers the mall screen: its entry from the main screen, the first tab's header and paged goods
 * grid with refresh, and price sorting on the second tab. openMall starts MallIndexActivity and
 * waits 1500 ms so the first pages load before any assertion. finalPrices reads only the rows
 * currently bound, so it sees what is on screen rather than the whole adapter.
 */
package com.calnovo.mall.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.activity.mall.MallIndexActivity;
import com.calnovo.mall.adapter.base.rv.BaseRVAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class MallIndexFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private MallIndexFragment openMall() throws Exception {
        FragmentActivity mall = (FragmentActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MallIndexActivity.class));
        AppRobot.idle(1500);
        return AppRobot.page(mall, MallIndexFragment.class);
    }

    /** The final prices shown by the list's bound rows, top to bottom. */
    private static List<Double> finalPrices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.mTvFinalPrice);
            if (price != null) {
                prices.add(Double.parseDouble(price.getText().toString().replace("¥", "")));
            }
        }
        return prices;
    }

    @Test
    public void theHomeEntryOpensTheMall() throws Exception {
        MainActivity main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(500);
        main.findViewById(R.id.mTvMall).performClick();
        // follow returns the activity that the mall entry click started.
        Activity next = AppRobot.follow(main);
        assertTrue(next instanceof MallIndexActivity);
        assertTrue(AppRobot.page((FragmentActivity) next, MallIndexFragment.class) != null);
    }

    @Test
    public void tabZeroShowsTheHeaderAndTheFirstPageOfGoodsThenLoadsTheNext() throws Exception {
        MallIndexFragment mall = openMall();
        MallIndexFirstFragment first = AppRobot.page(mall.getActivity(), MallIndexFirstFragment.class);
        RecyclerView list = first.getView().findViewById(R.id.mRecyclerView);
        BaseRVAdapter<?> adapter = first.adapter;
        // The header holds six children, among them the "京东好物" text, and the banner has two items
        // laid out with a nonzero height.
        assertEquals(6, adapter.getHeaderLayout().getChildCount());
        assertEquals(10, adapter.getData().size());
        List<String> header = AppRobot.texts(adapter.getHeaderLayout());
        assertTrue(header.toString(), header.contains("京东好物"));
        // bannerItems and adapter are read as fields of the fragment from this test in the same
        // package.
        assertEquals(2, first.bannerItems.size());
        assertTrue(first.bannerView.getHeight() > 0);

        // Scrolling to the last position loads page two, taking the data from 10 to 20.
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppRobot.idle(1500);
        assertEquals(20, adapter.getData().size());
        // the empty third page ends the list
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppRobot.idle(1500);
        assertEquals(20, adapter.getData().size());

        // a pull to refresh shows the first page again, with the grid's divider still once
        ((RefreshLayout) first.getView().findViewById(R.id.mRefreshLayout)).autoRefresh();
        AppRobot.idle(1500);
        assertEquals(10, adapter.getData().size());
        // Refreshing must not add another item decoration, so the count stays at 1.
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void sortingByPriceOrdersTheGoodsDownThenUp() throws Exception {
        MallIndexFragment mall = openMall();
        ViewPager pager = mall.getView().findViewById(R.id.mViewPager);
        // Selecting page 1 creates that fragment, and it loads its list.
        pager.setCurrentItem(1);
        AppRobot.idle(1500);
        // getItem(1) is expected to return the instance on screen, since its view is read next.
        MallIndexOtherFragment women = (MallIndexOtherFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = women.getView().findViewById(R.id.mRecyclerView);
        View price = women.getView().findViewById(R.id.mTvPrice);

        // The first click sorts descending: the four visible prices equal their copy sorted in
        // reverse order.
        price.performClick();
        AppRobot.idle(1500);
        List<Double> down = finalPrices(list);
        assertEquals(4, down.size());
        List<Double> sorted = new ArrayList<>(down);
        sorted.sort(java.util.Collections.reverseOrder());
        assertEquals(sorted, down);

        price.performClick();
        AppRobot.idle(1500);
        List<Double> up = finalPrices(list);
        // The second click sorts ascending, so reversing the descending copy gives the expected
        // order; for example 9.9, 5, 1 becomes 1, 5, 9.9.
        java.util.Collections.reverse(sorted);
        assertEquals(sorted, up);
    }
}
