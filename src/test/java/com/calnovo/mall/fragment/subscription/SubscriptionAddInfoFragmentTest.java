/*
 * Drives the join order page: opening it from the subscription entry, reading its product and
 * quantity total, signing a contract with a drawn signature, and submitting with a bank voucher,
 * with a payment client or with no payment method. openOrderPage() sets the activity and page
 * fields that the other helpers read, so it runs first on every path, while Join signs contracts
 * and reads orders directly through the API. Results are checked from the page's text, toasts, the
 * tab the orders screen opens on, and the server's orders by pay status.
 */
package com.calnovo.mall.fragment.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.subscription.SubscriptionOrderForMineActivity;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.paystandin.PayStandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionAddInfoFragmentTest {

    /**
     * Set by openOrderPage() and used by the contract helpers and the tests to find fragments and
     * to go back.
     */
    private Activity activity;
    private SubscriptionAddInfoFragment page;
    /**
     * The banner's page count when the page opened, or 0 if its adapter never appeared.
     */
    private int bannerPages;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        // Granted up front so the picker and camera flows find their permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppRobot.login("13800000000");
    }

    @After
    public void tearDown() {
        // Lets queued main-thread work finish before the payment flag is reset and the server
        // stops.
        AppRobot.idle(100);
        PayStandIn.setPaid(false);
        Server.stop();
    }

    /** "我的" → join: 订购, then its add button: 加盟订购. */
    private View openOrderPage() throws Exception {
        JumpUtils.jumpSubscription(false);
        // follow(null) picks up the activity the jump started.
        activity = AppRobot.follow(null);
        // The banner's pager is the first child of the banner view; waiting for its adapter means
        // the banner data has arrived.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.mSIBanner)).getChildAt(0);
        AppRobot.until(() -> banner.getAdapter() != null);
        bannerPages = banner.getAdapter() == null ? 0 : banner.getAdapter().getCount();
        Join.click(activity.findViewById(R.id.mSBAdd));
        page = AppRobot.page(activity, SubscriptionAddInfoFragment.class);
        View root = page.getView();
        // The product title and the sign status are filled only after the page's requests return,
        // so the wait covers both.
        AppRobot.until(() -> text(root, R.id.mTvProductTitle).length() > 0 && text(root, R.id.mTvSignManagerStatus).length() > 0);
        return root;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs both, reopens the order page, picks the payment row and submits. */
    private View submitWith(int paymentRow) throws Exception {
        // Both contracts are signed on the server before the page opens, so the page loads them
        // already signed and accepts the submit.
        Join.signBoth();
        View root = openOrderPage();
        Join.click(root.findViewById(paymentRow));
        Join.click(root.findViewById(R.id.mBtnSureSubmit));
        // Waits for the screen the submit starts; openedOrdersTab() then reads it.
        AppRobot.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return root;
    }

    private int openedOrdersTab() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionOrderForMineActivity.class.getName(), next.getComponent().getClassName());
        // Returns the orders screen's tab from the "_index" extra, or -1 if it is missing: the
        // tests expect 0 after a paid order, 1 when unpaid and 2 for a bank transfer under review.
        return next.getIntExtra("_index", -1);
    }

    @Test
    public void joinShowsTheProductAndItsTotalForTheQuantity() throws Exception {
        View root = openOrderPage();
        assertEquals(1, bannerPages);
        assertEquals("示例加盟套餐", text(root, R.id.mTvProductTitle));
        // beside the product's picture, once it is in, the title keeps its room
        AppRobot.until(() -> ((ImageView) root.findViewById(R.id.mIvProductPic)).getDrawable() != null);
        assertTrue(root.findViewById(R.id.mTvProductTitle).getWidth() > 100);
        assertEquals("1980", text(root, R.id.mTvProductFinalPrice));
        assertEquals("待签署", text(root, R.id.mTvSignSalesStatus));
        // Subtracting at quantity 1 keeps it at 1, the lowest allowed.
        Join.click(root.findViewById(R.id.mSBSubtract));
        assertEquals("1", text(root, R.id.mTvAmount));
        Join.click(root.findViewById(R.id.mSBPlus));
        assertEquals("2", text(root, R.id.mTvAmount));
        // The button total is the quantity times the price: 2 × 1980 = 3960.
        assertEquals("立即支付 ¥3960", text(root, R.id.mBtnSureSubmit));
    }

    /** Opens the sales contract from the order page, signs it with a drawn signature and answers the sign page, ready to submit. */
    private View signSalesContract(View root) throws Exception {
        Join.click(root.findViewById(R.id.mLlProductSalesContract));
        SubscriptionAgreementInfoFragment info = AppRobot.page(activity, SubscriptionAgreementInfoFragment.class);
        // The contract PDF is downloaded first, and the check compares its bytes with the server's
        // file.
        AppRobot.until(() -> Join.downloaded("agreement.pdf").length() > 0);
        assertTrue(Join.isServersPdf(Join.downloaded("agreement.pdf")));
        Join.click(info.getView().findViewById(R.id.mBtnSign));

        View sign = AppRobot.page(activity, SubscriptionSignFragment.class).getView();
        assertEquals("13800000000", text(sign, R.id.mEtMobile));
        // Before a signature exists, the reset link is hidden and the submit is disabled.
        assertEquals(View.GONE, sign.findViewById(R.id.mTvResetSign).getVisibility());
        assertFalse(sign.findViewById(R.id.mBtnSureSubmit).isEnabled());
        ((EditText) sign.findViewById(R.id.mEtName)).setText("张三");
        ((EditText) sign.findViewById(R.id.mEtIdentify)).setText("11010119900101123X");
        Join.click(sign.findViewById(R.id.mTvSign));
        Dialog pad = AppRobot.dialog();
        View brush = ((ViewGroup) pad.findViewById(R.id.mPhotoEditorView)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down, move and up stroke over 100 ms on the pad's drawing view gives the pad something
        // to save.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 30, 0));
        AppRobot.tap(pad.findViewById(R.id.mSBSave));
        AppRobot.until(() -> sign.findViewById(R.id.mTvResetSign).getVisibility() == View.VISIBLE);
        // The last toast goes into the failure message to show why no signature appeared.
        assertEquals("last toast: " + AppRobot.toast(), View.VISIBLE, sign.findViewById(R.id.mTvResetSign).getVisibility());
        return sign;
    }

    @Test
    public void aContractRowOpensTheContractAndSigningItWithADrawnSignatureMarksItSigned() throws Exception {
        View root = openOrderPage();
        View sign = signSalesContract(root);
        Join.click(sign.findViewById(R.id.mBtnSureSubmit));
        // The sales status changes once the signature is submitted, while the manager contract
        // stays unsigned.
        AppRobot.until(() -> "已签署".equals(text(root, R.id.mTvSignSalesStatus)));

        assertEquals("last toast: " + AppRobot.toast(), "已签署", text(root, R.id.mTvSignSalesStatus));
        assertEquals("待签署", text(root, R.id.mTvSignManagerStatus));
        // signed, the sign and contract pages close back to this one
        AppRobot.until(() -> AppRobot.page(activity, SubscriptionSignFragment.class) == null);
        assertNull(AppRobot.page(activity, SubscriptionAgreementInfoFragment.class));
        assertTrue(page.isVisible());
    }

    @Test
    public void leavingTheSignPageBeforeItClosesItselfKeepsTheSignature() throws Exception {
        View root = openOrderPage();
        View sign = signSalesContract(root);
        Join.click(sign.findViewById(R.id.mBtnSureSubmit));
        // left within the half second the page waits before it closes
        activity.onBackPressed();
        AppRobot.idle(1000);

        // The sign page is gone and the signed status is kept, even though the page did not close
        // itself.
        assertNull(AppRobot.page(activity, SubscriptionSignFragment.class));
        assertEquals("已签署", text(root, R.id.mTvSignSalesStatus));
    }

    @Test
    public void aBankTransferWithAVoucherGoesToReview() throws Exception {
        Join.signBoth();
        View root = openOrderPage();
        Join.click(root.findViewById(R.id.mLlTransferAccount));
        // Choosing transfer turns the button into a plain submit with no amount.
        assertEquals("提交订单", text(root, R.id.mBtnSureSubmit));
        Join.click(root.findViewById(R.id.mTvTransferAccount));
        View bank = AppRobot.page(activity, SubscriptionTransferAccountFragment.class).getView();
        // The bank card text loads on the transfer page, and back returns to the order page.
        AppRobot.until(() -> AppRobot.texts(bank).toString().contains("6222 0210 0100 8888 001"));
        assertTrue(AppRobot.texts(bank).toString().contains("6222 0210 0100 8888 001"));
        activity.onBackPressed();

        // A small file in the cache folder is handed to the page as the picker's compressed
        // result.
        File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(voucher.getPath());
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The submit is enabled only once the voucher is in place.
        AppRobot.until(() -> root.findViewById(R.id.mBtnSureSubmit).isEnabled());
        Join.click(root.findViewById(R.id.mBtnSureSubmit));
        AppRobot.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals("订单提交成功", AppRobot.toast());
        // The transfer order opens the orders screen on its review tab.
        assertEquals(2, openedOrdersTab());
    }

    @Test
    public void weChatPayAndAlipayPayThroughThePayClients() throws Exception {
        // The payment is set to succeed here, and tearDown resets it.
        PayStandIn.setPaid(true);
        submitWith(R.id.mLlWeChatPayment);
        assertEquals("支付成功", AppRobot.toast());
        assertEquals(0, openedOrdersTab());

        // the payment service told the server: the order is done, so the next one may be made
        assertTrue(Join.orderNums("0").isEmpty());
        assertEquals(1, Join.orderNums("1").size());
        // A second order can then be made and paid too, leaving two paid orders.
        submitWith(R.id.mLlWeAliPayment);
        assertEquals("支付成功", AppRobot.toast());
        assertEquals(0, openedOrdersTab());
        assertEquals(2, Join.orderNums("1").size());
    }

    @Test
    public void anUnpaidPaymentLeavesTheOrderToPay() throws Exception {
        submitWith(R.id.mLlWeChatPayment);
        assertEquals("支付失败", AppRobot.toast());
        assertEquals(1, openedOrdersTab());
        // The unpaid order stays in pay status "0".
        assertEquals(1, Join.orderNums("0").size());
    }

    @Test
    public void submittingWithoutAPaymentMethodIsRefused() throws Exception {
        Join.signBoth();
        View root = openOrderPage();
        Join.click(root.findViewById(R.id.mLlWeChatPayment));
        // A second tap on the same row deselects it, so no payment method is chosen.
        Join.click(root.findViewById(R.id.mLlWeChatPayment));
        View submit = root.findViewById(R.id.mBtnSureSubmit);
        assertFalse(submit.isEnabled());
        Join.click(submit);
        AppRobot.idle(500);
        assertEquals("请选择支付方式", AppRobot.toast());
        // The refusal leaves the server with no order at all.
        assertTrue(Join.orderNums("").isEmpty());
    }
}
