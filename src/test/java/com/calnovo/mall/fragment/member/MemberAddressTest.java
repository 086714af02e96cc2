/*
 * Exercises a logged-in member's address book: adding from the empty state, editing, moving the
 * default, and refusing a save without an area. setUp logs in as 13800000000 with a password,
 * opens MemberMineAddressActivity and waits 1000 ms for the empty list; each test then works on
 * that one activity through page(). fill types the name, mobile and detail into the edit page and,
 * if asked, opens the area picker and confirms its first choices by tapping its OK button, which
 * it finds by text in the dialog's view tree.
 */
package com.calnovo.mall.fragment.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.member.MemberMineAddressActivity;
import com.calnovo.mall.model.member.MemberAddressInfoBean;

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
public class MemberAddressTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        AppRobot.login("13800000000", "123456");
        activity = AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MemberMineAddressActivity.class));
        AppRobot.idle(1000);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private <T extends Fragment> T page(Class<T> cls) {
        return AppRobot.page(activity, cls);
    }

    /** Fills the edit page; with pickArea, takes the picker's first province, city and county. */
    private MemberAddressEditFragment fill(String name, String mobile, String detail, boolean pickArea) {
        View edit = page(MemberAddressEditFragment.class).getView();
        ((EditText) edit.findViewById(R.id.mCEReceiving)).setText(name);
        ((EditText) edit.findViewById(R.id.mCEMobile)).setText(mobile);
        ((EditText) edit.findViewById(R.id.mCEAddressDetail)).setText(detail);
        if (pickArea) {
            AppRobot.click(edit.findViewById(R.id.mLlArea));
            View ok = null;
            // Scans every view of the dialog and keeps the last TextView whose text equals the
            // platform's OK string.
            for (View v : views(AppRobot.dialog().getWindow().getDecorView())) {
                if (v instanceof TextView && ((TextView) v).getText().toString().equals(activity.getString(android.R.string.ok))) {
                    ok = v;
                }
            }
            AppRobot.click(ok);
        }
        return page(MemberAddressEditFragment.class);
    }

    /**
     * Returns the root followed by all its descendants in pre-order.
     */
    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void addingTwoAndEditingOneShowsThemWithOneDefault() {
        MemberAddressFragment list = page(MemberAddressFragment.class);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.mLlNoData).getVisibility());

        AppRobot.click(list.getView().findViewById(R.id.mSBAddAddress));
        // the area, picked after the other inputs, enables save
        View save = fill("张三", "13900000001", "一号路1号", true).getView().findViewById(R.id.mTvSave);
        assertTrue(save.isEnabled());
        AppRobot.click(save);
        // The second add goes through mTvAddNewAddress rather than the empty-state button used
        // first.
        AppRobot.click(list.getView().findViewById(R.id.mTvAddNewAddress));
        AppRobot.click(fill("李四", "13900000002", "二号路2号", true).getView().findViewById(R.id.mTvSave));
        // the newer one took the default
        assertEquals("李四", list.adapter.getData().get(0).getName());

        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // Position 1 holds 张三's older address, since the newer one sits first.
        AppRobot.click(rv.findViewHolderForAdapterPosition(1).itemView);
        View edit = page(MemberAddressEditFragment.class).getView();
        assertEquals("13900000001", ((EditText) edit.findViewById(R.id.mCEMobile)).getText().toString());
        // The edited address is not the default; clicking the switch turns it on before saving
        // with a new name and no fresh area pick.
        assertFalse(((android.widget.Checkable) edit.findViewById(R.id.mSBDefaultAddress)).isChecked());
        AppRobot.click(edit.findViewById(R.id.mSBDefaultAddress));
        AppRobot.click(fill("张三丰", "13900000001", "一号路1号", false).getView().findViewById(R.id.mTvSave));

        List<MemberAddressInfoBean> rows = list.adapter.getData();
        assertEquals(2, rows.size());
        assertEquals("张三丰", rows.get(0).getName());
        // The expected flags pair getDefaultAdd 0 with the row whose default label is visible, and
        // 1 with the row whose label is gone.
        assertEquals(0, rows.get(0).getDefaultAdd());
        assertEquals(1, rows.get(1).getDefaultAdd());
        View first = rv.findViewHolderForAdapterPosition(0).itemView, second = rv.findViewHolderForAdapterPosition(1).itemView;
        // The address line joins province, city, county and detail, each followed by a tab; the
        // picker's first choices give 北京市, 市辖区 and 东城区.
        assertEquals("北京市\t市辖区\t东城区\t一号路1号\t", ((TextView) first.findViewById(R.id.mTvAddress)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.mTvDefault).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.mTvDefault).getVisibility());
    }

    @Test
    public void savingWithoutAnAreaIsRefusedWithItsMessage() {
        AppRobot.click(page(MemberAddressFragment.class).getView().findViewById(R.id.mSBAddAddress));
        View save = fill("张三", "13900000001", "一号路1号", false).getView().findViewById(R.id.mTvSave);
        // Without an area the save button is disabled, yet clicking it still shows the area toast
        // and the list stays empty.
        assertFalse(save.isEnabled());
        AppRobot.click(save);
        assertEquals(activity.getString(R.string.text_please_choose_area),
                AppRobot.toast());
        assertEquals(View.VISIBLE, page(MemberAddressFragment.class).getView().findViewById(R.id.mLlNoData).getVisibility());
    }
}
