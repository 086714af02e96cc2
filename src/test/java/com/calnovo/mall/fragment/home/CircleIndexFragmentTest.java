/*
 * Opens the first tab of the main screen, expects the circle list to show the server's first page
 * of ten posts, then scrolls to the end to load more and checks that the last two of twelve arrive
 * in order. The long idles give each page request time to finish before the adapter is read.
 */
package com.calnovo.mall.fragment.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.adapter.base.rv.BaseRVAdapter;
import com.calnovo.mall.model.circle.CircleBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CircleIndexFragmentTest {

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void theCircleTabShowsTheServersPostsAndLoadsMore() throws Exception {
        AppRobot.startServer(0);
        MainActivity main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(300);
        ((ViewGroup) main.findViewById(R.id.mJpTabBar)).getChildAt(0).performClick();
        AppRobot.idle(1500);
        // The fragment is found by type among the activity's fragments, since the tab bar hosts
        // several pages.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CircleIndexFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        BaseRVAdapter<?> adapter = (BaseRVAdapter<?>) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // Scrolling to the end loads the next page: the last two of the server's twelve posts.
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppRobot.idle(500);
        assertEquals(12, adapter.getData().size());
        // Positions 10 and 11 hold the two posts of the second page, in server order.
        assertEquals("晴天小铺", ((CircleBean) adapter.getData().get(10)).getNickName());
        assertEquals("米粒", ((CircleBean) adapter.getData().get(11)).getNickName());
    }
}
