/*
 * Robolectric tests of the subscription order list that the router opens. Each test seeds orders
 * on the server started in setUp with Join.order and SubscriptionApi.settle, then opens the page
 * on a tab with open. It reads the adapter's order numbers through shown and acts on rows through
 * row and tab. setUp starts the server, grants permissions and logs in before any page opens;
 * tearDown resets the paid flag and stops the server so nothing carries into the next test.
 * Results are checked on the server with Join.orderNums by status string, alongside the list,
 * toasts, dialogs and clipboard.
 */
package com.calnovo.mall.fragment.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.subscription.SubscriptionIndexActivity;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineBean;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineContractDetailBean;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.calnovo.paystandin.PayStandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xrouter.launcher.XRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Server;
import server.SubscriptionApi;

@RunWith(RobolectricTestRunner.class)
// text measured as drawn, so that a row takes its real height on the screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionOrderForMineFragmentTest {

    /**
     * The activity the router started; later pages such as the contract list and the resubmit page
     * are looked up in it.
     */
    private Activity activity;
    /**
     * The page, list and activity are set only by open, so shown, row and tab throw
     * NullPointerException if called before it.
     */
    private SubscriptionOrderForMineFragment page;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Storage and camera permissions are granted up front, before any page that picks or reads
        // an image opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Login follows startServer, so it runs against the server just started, and the orders
        // created next belong to this session.
        AppRobot.login("13800000000");
    }

    @After
    public void tearDown() {
        // Queued work gets a last chance to run before the server is stopped under it.
        AppRobot.idle(100);
        // The payment test leaves the paid flag on; without this reset a later test would see a
        // first payment succeed instead of the failure it expects.
        PayStandIn.setPaid(false);
        Server.stop();
    }

    /** My join orders on the tab, routed as the order page routes there; waits for the first page. */
    private void open(int tab) throws Exception {
        Bundle args = new Bundle();
        // _index picks the tab the page opens on, numbered like the positions tab() clicks: 0 all,
        // 1 to pay, 2 review, 3 failed, 4 done.
        args.putInt("_index", tab);
        XRouter.getInstance().build("/subscription/SubscriptionOrderForMineActivity").with(args).navigation();
        activity = AppRobot.follow(null);
        page = AppRobot.page(activity, SubscriptionOrderForMineFragment.class);
        list = page.getView().findViewById(R.id.mRecyclerView);
        AppRobot.idle(300);
        // The first load ends in one of two ways, the empty-state view or at least one row;
        // waiting only for rows would never end in withoutOrdersAllShowsTheBuyNowLinkToJoin.
        AppRobot.until(() -> page.getView().findViewById(R.id.mLlNoData).getVisibility() == View.VISIBLE || !shown().isEmpty());
    }

    /** The order numbers the list shows (none while the empty state covers it). */
    @SuppressWarnings("unchecked")
    private List<String> shown() {
        List<String> nums = new ArrayList<>();
        // A hidden list counts as empty whatever its adapter still holds, so waits on
        // shown().isEmpty() end once the empty state covers the list.
        if (!list.isShown()) {
            return nums;
        }
        // The unchecked cast expects a BaseQuickAdapter of RowsEntity; any other adapter throws
        // ClassCastException here.
        for (SubscriptionOrderForMineBean.RowsEntity row : ((BaseQuickAdapter<SubscriptionOrderForMineBean.RowsEntity, ?>) list.getAdapter()).getData()) {
            nums.add(row.getOrderNum());
        }
        return nums;
    }

    /** The row's view, scrolled onto the screen. */
    private View row(int position) {
        // Scrolling and then idling lets the RecyclerView bind the holder;
        // findViewHolderForAdapterPosition gives null for a position not laid out, and .itemView
        // would then throw.
        list.scrollToPosition(position);
        AppRobot.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tab(int position) {
        // The tab's own view is clicked, so the page reacts as it would to a tap, not to a tab
        // selected in code.
        Join.click(((WeTabLayout) page.getView().findViewById(R.id.mTabLayout)).getTabAt(position).view);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        // Four orders, oldest first: one settled with a reason (failed), one settled with null
        // (done), one bank order left for review, one WX_PAY order left unpaid.
        String failed = Join.order("BANK_PAY");
        SubscriptionApi.settle(failed, "凭证不清晰");
        String done = Join.order("BANK_PAY");
        SubscriptionApi.settle(done, null);
        String review = Join.order("BANK_PAY");
        String toPay = Join.order("WX_PAY");
        open(0);
        // The all tab lists the newest first, so toPay, created last, leads and failed, created
        // first, ends the list.
        assertEquals(List.of(toPay, review, done, failed), shown());

        // Index i is the tab position; slot 0 is null because tab 0 was checked above, so tab 1
        // must show only toPay, 2 review, 3 failed and 4 done.
        String[] byTab = {null, toPay, review, failed, done};
        for (int i = 1; i < byTab.length; i++) {
            tab(i);
            List<String> one = List.of(byTab[i]);
            // Right after a click the list can still hold the previous tab's rows, so the test
            // waits for the match; the assert after it fails the test if the wait ends without
            // one.
            AppRobot.until(() -> one.equals(shown()));
            assertEquals(one, shown());
        }
        // Tabs 3 and 4 are revisited to check each row's status label, not just its order number.
        tab(3);
        AppRobot.until(() -> List.of(failed).equals(shown()));
        assertTrue(AppRobot.texts(row(0)).contains("审核失败"));
        tab(4);
        AppRobot.until(() -> List.of(done).equals(shown()));
        assertFalse(AppRobot.texts(row(0)).contains("待付款"));
    }

    @Test
    public void withoutOrdersAllShowsTheBuyNowLinkToJoin() throws Exception {
        open(0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.mLlNoData).getVisibility());
        AppRobot.tap(page.getView().findViewById(R.id.mSBImmediatelyBuy));
        // getNextStartedActivity takes the intent Robolectric recorded when the buy-now button was
        // tapped.
        assertEquals(SubscriptionIndexActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingAPendingOrderGoesThroughWeChatPayAndReloadsWhenPaid() throws Exception {
        String toPay = Join.order("WX_PAY");
        open(0);
        // The first tap comes with the paid flag off, so the payment reports failure and the page
        // shows 支付失败.
        AppRobot.tap(row(0).findViewById(R.id.mSBPay));
        AppRobot.until(() -> AppRobot.toast() != null);
        assertEquals("支付失败", AppRobot.toast());

        // paid, the server learns of it and the reloaded list shows the order done
        PayStandIn.setPaid(true);
        // The earlier toast is cleared so the final assertNull proves that no toast followed the
        // successful payment.
        ShadowToast.reset();
        AppRobot.idle(1100);
        AppRobot.tap(row(0).findViewById(R.id.mSBPay));
        // Success shows in the reloaded row, where the complete view turns visible.
        AppRobot.until(() -> row(0).findViewById(R.id.mRlComplete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.mRlComplete).getVisibility());
        // The server now lists the order under status "1".
        assertEquals(List.of(toPay), Join.orderNums("1"));
        assertNull(AppRobot.toast());
    }

    @Test
    public void cancellingAfterTheConfirmDialogMovesTheOrderOutOfToPay() throws Exception {
        String toPay = Join.order("WX_PAY");
        open(1);
        AppRobot.tap(row(0).findViewById(R.id.mSBCancel));
        // The left dialog button backs out: the dialog closes and the server still holds the order
        // under status "0".
        AppRobot.tap(AppRobot.dialog().findViewById(R.id.mSBLeft));
        assertNull(AppRobot.dialog());
        assertEquals(List.of(toPay), Join.orderNums("0"));

        AppRobot.idle(1100);
        AppRobot.tap(row(0).findViewById(R.id.mSBCancel));
        // The right button confirms: the to-pay list empties, the toast reads 订单已取消, and status
        // "0" no longer holds the order.
        AppRobot.tap(AppRobot.dialog().findViewById(R.id.mSBRight));
        AppRobot.until(() -> shown().isEmpty());
        assertEquals("订单已取消", AppRobot.toast());
        assertTrue(shown().isEmpty());
        assertTrue(Join.orderNums("0").isEmpty());
    }

    @Test
    public void theOrderNumberIsCopied() throws Exception {
        String num = Join.order("BANK_PAY");
        open(0);
        AppRobot.tap(row(0).findViewById(R.id.mTvOrderNum));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the number Join.order returned.
        assertEquals(num, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("你已复制内容", AppRobot.toast());
    }

    @Test
    public void aFailedOrderIsResubmittedWithANewVoucherAndTheListReloads() throws Exception {
        String failed = Join.order("BANK_PAY");
        SubscriptionApi.settle(failed, "凭证不清晰");
        open(3);
        AppRobot.tap(row(0).findViewById(R.id.mTvSubmitAuditError));
        SubscriptionSubmitAuditAgainFragment again = AppRobot.page(activity, SubscriptionSubmitAuditAgainFragment.class);
        // The resubmit page shows the reason the order was settled with.
        assertTrue(AppRobot.texts(again.getView()).toString().contains("凭证不清晰"));
        Join.click(again.getView().findViewById(R.id.mBtnSureSubmit));
        // A submit with no voucher is refused with 请上传转账凭证, and the page stays.
        assertEquals("请上传转账凭证", AppRobot.toast());

        // Only the path of this small cache file reaches the page, as the compressed path of a
        // LocalMedia.
        File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(voucher.getPath());
        // The picker's result is fed straight into onActivityResult in the shape
        // PictureSelector.putIntentResult builds, so no picker screen runs.
        again.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Submitting waits until no dialog is shown.
        AppRobot.until(() -> AppRobot.dialog() == null);
        Join.click(again.getView().findViewById(R.id.mBtnSureSubmit));
        // After the resubmit the failed tab empties, and the assertions below find the order under
        // status "2" on the server and the resubmit page removed.
        AppRobot.until(() -> shown().isEmpty());

        assertTrue(shown().isEmpty());
        assertEquals(List.of(failed), Join.orderNums("2"));
        assertFalse(again.isAdded());
    }

    /** The contracts of a new order, listed from its row and laid out. */
    private RecyclerView contractRows() throws Exception {
        // One bank order is created, and the server gives it two contracts, which the wait and
        // assert below require.
        Join.order("BANK_PAY");
        open(0);
        AppRobot.tap(row(0).findViewById(R.id.mTvLookContract));
        SubscriptionOrderForMineContractListFragment contracts = AppRobot.page(activity, SubscriptionOrderForMineContractListFragment.class);
        RecyclerView rows = contracts.getView().findViewById(R.id.mRecyclerView);
        AppRobot.until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        // Measuring and laying the list out by hand at 1080 by 2000 px gives both rows view
        // holders; findViewHolderForAdapterPosition gives null for rows not laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return rows;
    }

    @Test
    public void aContractOfAnOrderOpensItsDownloadedPdf() throws Exception {
        RecyclerView rows = contractRows();
        // a row without its agreement opens nothing
        ((SubscriptionOrderForMineContractDetailBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).setAgreement(null);
        Join.click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertNull(AppRobot.page(activity, SubscriptionOrderForMineContractInfoFragment.class));

        Join.click(rows.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(AppRobot.page(activity, SubscriptionOrderForMineContractInfoFragment.class).isVisible());
        // The info page's download must leave a non-empty agreement.pdf, which must then be the
        // server's PDF.
        AppRobot.until(() -> Join.downloaded("agreement.pdf").length() > 0);
        assertTrue(Join.isServersPdf(Join.downloaded("agreement.pdf")));
    }

    @Test
    public void leavingAContractBeforeItsPdfArrivesLeavesTheListShown() throws Exception {
        RecyclerView rows = contractRows();
        // the download waits until the page is left
        assertEquals(List.of(), AppRobot.thrownWhileIoWaits(io -> {
            Join.click(rows.findViewHolderForAdapterPosition(0).itemView);
            AppRobot.dialog().cancel();
            activity.onBackPressed();
            AppRobot.idle(100);
            io.triggerActions();
            AppRobot.idle(300);
        }));
        // Though the page was left first, the download still completes, while the list stays shown
        // and no info page remains.
        assertNull(AppRobot.page(activity, SubscriptionOrderForMineContractInfoFragment.class));
        assertTrue(rows.isShown());
        assertTrue(Join.isServersPdf(Join.downloaded("agreement.pdf")));
    }

    @Test
    public void anEmptyContractIdIsRefusedWithItsMessage() throws Exception {
        open(0);
        // The jump helper is called directly with an empty id; the route refuses it with a toast
        // and opens no list page.
        JumpUtils.jumpSubscriptionOrderForMineContractList(page, "");
        AppRobot.idle(100);
        assertEquals("合同编号不能为空", AppRobot.toast());
        assertNull(AppRobot.page(activity, SubscriptionOrderForMineContractListFragment.class));
    }
}
