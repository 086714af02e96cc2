/*
 * Resubmits an order whose review failed. initViews shows the order number and failure reason from
 * the order passed in "_object". Tapping the upload image opens a picture selector, and
 * onActivityResult uploads the compressed picture and keeps the returned URL in voucherUrl. Submit
 * is refused until voucherUrl is set; then checkPreOrder sends it with the order number. On
 * success, the page reports RESULT_OK and closes. The two steps share only voucherUrl, so a later
 * upload replaces the voucher that will be sent.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.base.UploadBean;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.file.FileUtils;

import java.util.List;

/**
 * 审核失败：resubmits a bank-transfer order whose review failed, with a new transfer voucher. The
 * order ("_object") comes from the order list, which reloads on the page result.
 */
@Page(name = "审核失败", anim = CoreAnim.slide)
public class SubscriptionSubmitAuditAgainFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Set in initArguments and used by initViews and onClick. A differently typed "_object" makes
     * the cast throw, and a missing one makes initViews throw.
     */
    private SubscriptionOrderForMineBean.RowsEntity order;
    /**
     * Null until an upload succeeds. It then holds the URL the server returned, which is shown in
     * mIvUploadPic and sent on submit.
     */
    private String voucherUrl;
    private ImageView mIvUploadPic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_submit_audit_again;
    }

    @Override
    protected void initArguments() {
        order = (SubscriptionOrderForMineBean.RowsEntity) getArguments().getSerializable("_object");
    }

    @Override
    protected void initViews() {
        ((TextView) getRootView().findViewById(R.id.mTvOrderNum)).setText(getString(R.string.text_subscription_order_num, order.getOrderNum()));
        ((TextView) getRootView().findViewById(R.id.mTvReason)).setText(getString(R.string.text_audit_failed_reason, ConvertUtils.convertNullString("", order.getReason())));
        mIvUploadPic = getRootView().findViewById(R.id.mIvUploadPic);
        mIvUploadPic.setOnClickListener(this);
        getRootView().findViewById(R.id.mBtnSureSubmit).setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        // This class is the listener for both views, so any click other than the upload image is
        // treated as submit.
        if (view.getId() == R.id.mIvUploadPic) {
            // Request code 188 must equal the one onActivityResult checks, or the picked picture
            // is ignored.
            AppAssistUtils.getPictureSelector(this).isCompress(true).selectionMode(1).isPreviewImage(false).isCamera(false).forResult(188);
        } else if (ObjectUtils.isEmpty(voucherUrl)) {
            ToastUtil.showShort(getString(R.string.text_upload_transfer_img));
        } else {
            XHttpProxy.proxy(Api.ISubscription.class).checkPreOrder(order.getOrderNum(), voucherUrl)
                    .compose(RxLifecycle.with(this).bindToLifecycle())
                    .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                        @Override
                        protected void onSuccess(Object msg) {
                            ToastUtil.showShort(msg.toString());
                            // The order list reloads when it receives RESULT_OK; the result
                            // carries no data.
                            setFragmentResult(Activity.RESULT_OK, null);
                            popToBack();
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled pick, or a result for another request, returns here and leaves any earlier
        // voucher in place.
        if (resultCode != Activity.RESULT_OK || requestCode != 188) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // Only the first picture is used, and only if it was compressed, because its compressed
        // path is the file that gets uploaded. An uncompressed pick is dropped without a message.
        if (ObjectUtils.isNotEmpty(media) && media.get(0).isCompressed()) {
            // Type 1 and bussType 4, as the order page uploads a transfer voucher.
            XHttp.post("/comm/openapi/oss/uploadFile/").params("type", 1).params("bussType", 4)
                    .uploadFile("files", FileUtils.getFileByPath(media.get(0).getCompressPath()), (IProgressResponseCallBack) (bytesRead, contentLength, done) -> {
                    })
                    .execute(UploadBean.class)
                    .compose(RxLifecycle.with(this).bindToLifecycle())
                    .subscribeWith(new TipProgressLoadingSubscriber<UploadBean>(this) {
                        @Override
                        protected void onSuccess(UploadBean bean) {
                            // The URL is stored before the preview loads, so submit uses it even
                            // if the image fails to display.
                            voucherUrl = bean.getImg();
                            ImageLoader.get().loadImage(mIvUploadPic, voucherUrl);
                        }
                    });
        }
    }
}
