/*
 * Drives the franchise order screen. It loads the product, then fetches the status of its sales
 * and management agreements, and lets the user pick a quantity and one of WeChat, Alipay or bank
 * transfer payment. The fields amount, payType, the two pending flags and transferImageUrl are
 * shared state that updatePriceText and updateSubmitEnabled read after each change to set the
 * submit button's label and enabled state. A bank transfer first needs a compressed photo to be
 * picked and uploaded, and the returned URL is sent with the order. Submitting creates the order
 * on the server, then starts the WeChat or Alipay payment or routes straight to the order list
 * after a one-second delay.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cody.bus.ObserverWrapper;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.base.UploadBean;
import com.calnovo.mall.model.pay.PayPrepayBean;
import com.calnovo.mall.model.subscription.SubscriptionCheckSignBean;
import com.calnovo.mall.model.subscription.SubscriptionInfoBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.social.ali.bean.AliPayContent;
import com.calnovo.mall.utils.social.ali.pay.AliPay;
import com.calnovo.mall.utils.social.common.PayApi;
import com.calnovo.mall.utils.social.wechat.bean.WxPayContent;
import com.calnovo.mall.utils.social.wechat.pay.WxPay;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xhttp2.subsciber.ProgressLoadingSubscriber;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.BigDecimalUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.file.FileUtils;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 加盟商品购买
 */
@Page(anim = CoreAnim.slide, name = "加盟订购")
public class SubscriptionAddInfoFragment extends BaseLazyFragment {

    // AspectJ join points and cached annotations for the @SingleClick handlers
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;
    private static Annotation viewClickedAnnotation;
    private static JoinPoint.StaticPart viewClicked2JoinPoint = null;
    private static Annotation viewClicked2Annotation;

    @BindView(R.id.mIvProductPic)
    AppCompatImageView mIvProductPic;
    @BindView(R.id.mTvProductTitle)
    AppCompatTextView mTvProductTitle;
    @BindView(R.id.mTvProductDescription)
    AppCompatTextView mTvProductDescription;
    @BindView(R.id.mTvProductFinalPrice)
    AppCompatTextView mTvProductFinalPrice;
    @BindView(R.id.mBtnSureSubmit)
    Button mBtnSureSubmit;
    @BindView(R.id.mLlProductSalesContract)
    LinearLayout mLlProductSalesContract;
    @BindView(R.id.mLlProductManagerContract)
    LinearLayout mLlProductManagerContract;
    @BindView(R.id.mTvSignSalesStatus)
    AppCompatTextView mTvSignSalesStatus;
    @BindView(R.id.mTvSignManagerStatus)
    AppCompatTextView mTvSignManagerStatus;
    @BindView(R.id.mCbWeChat)
    CheckBox mCbWeChat;
    @BindView(R.id.mCbAli)
    CheckBox mCbAli;
    @BindView(R.id.mTvCountText)
    AppCompatTextView mTvCountText;
    @BindView(R.id.mSBSubtract)
    SuperButton mSBSubtract;
    @BindView(R.id.mSBPlus)
    SuperButton mSBPlus;
    @BindView(R.id.mTvAmount)
    AppCompatTextView mTvAmount;
    @BindView(R.id.mCbTransferAccount)
    CheckBox mCbTransferAccount;
    @BindView(R.id.mLlWeChatPayment)
    LinearLayout mLlWeChatPayment;
    @BindView(R.id.mLlWeAliPayment)
    LinearLayout mLlWeAliPayment;
    @BindView(R.id.mLlTransferAccount)
    LinearLayout mLlTransferAccount;
    @BindView(R.id.mLlTransferAccountUpload)
    LinearLayout mLlTransferAccountUpload;
    @BindView(R.id.mIvUploadPic)
    AppCompatImageView mIvUploadPic;


    /**
     * Empty until the product info arrives. requestSignStatus returns early while it is empty, and
     * the same value is sent with the order and to the agreement pages.
     */
    private String subscriptionId = "";
    /**
     * Unit price as text, cut to two decimals by showSubscriptionInfo; updatePriceText treats null
     * as "0".
     */
    private String price;
    /**
     * Quantity, kept between 1 and 99999 by changeAmount and mirrored in mTvAmount.
     */
    private int amount = 1;
    /**
     * Both pending flags start true, so the submit button stays disabled until showSignStatus
     * reports each agreement as signed. The flags are also passed to the agreement pages.
     */
    private boolean salesSignPending = true;
    private boolean managerSignPending = true;
    /**
     * Agreement codes taken from the sign status response and sent with the order.
     */
    private String saleAgreementCode;
    private String entrustAgreementCode;
    /**
     * Holds the last chosen payment method: WX_PAY, ALI_PAY or BANK_PAY. It stays set even if that
     * box is later unchecked, which is why the submit handler also checks the boxes themselves.
     */
    private String payType = "WX_PAY";
    /**
     * URL of the uploaded transfer photo; while it is empty, a bank transfer order cannot be
     * submitted.
     */
    private String transferImageUrl = "";

    /**
     * When true, the host activity is finished before routing to the order list.
     */
    private boolean finishAfterPay = false;
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    static {
        // Builds the static join point parts once, when the class loads, so they exist before any
        // click handler reads them.
        initJoinPoints();
    }

    /**
     * Each static part describes one method execution, onViewClicked or onSubmitClicked, which
     * takes a View and returns void. Factory.makeJP later combines that part with this instance
     * and the clicked view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SubscriptionAddInfoFragment.java", SubscriptionAddInfoFragment.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.subscription.SubscriptionAddInfoFragment",
                "android.view.View", "view", "", "void"), 484);
        viewClicked2JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSubmitClicked", "com.calnovo.mall.fragment.subscription.SubscriptionAddInfoFragment",
                "android.view.View", "view", "", "void"), 516);
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            // A missing bundle or key leaves the default of false.
            finishAfterPay = args.getBoolean("_boolean", false);
        }
    }

    @Override
    protected void initViews() {
        // Shows the starting quantity of 1 before any data loads.
        mTvAmount.setText(StringUtils.toString(amount));
    }

    @Override
    protected void initListeners() {
        // The observer is tied to this fragment's lifecycle. Whatever tag arrives, the agreement
        // status is fetched again for the current product.
        EventTagBus.subscriptionAddInfoBus().observe(this, new ObserverWrapper<String>() {
            @Override
            public void onChanged(@Nullable String tag) {
                refreshSignStatus(tag);
            }

            /**
             * 刷新契约签署状态
             */
            public void refreshSignStatus(@Nullable String tag) {
                // The tag is ignored and the field id is used, so no request is made before the
                // product has loaded.
                requestSignStatus(subscriptionId);
            }
        });
    }

    /**
     * 显示加盟商品信息
     */
    private void showSubscriptionInfo(SubscriptionInfoBean info) {
        // A null response leaves the screen and subscriptionId unchanged, and the sign status is
        // not fetched.
        if (info != null) {
            this.subscriptionId = StringUtils.toString(info.getId());
            // A null price becomes "0" before it is cut to two decimals.
            this.price = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", info.getPrice()));
            String picUrl = info.getPicUrl();
            String title = info.getShopName();
            String description = info.getSummary();
            mTvProductTitle.setText(title);
            mTvProductDescription.setText(description);
            mTvProductFinalPrice.setText(price);
            // The button label depends on price and amount, so it is refreshed as soon as the
            // price is known.
            updatePriceText();
            if (ObjectUtils.isNotEmpty(picUrl)) {
                ImageLoader.get().loadImage(mIvProductPic, picUrl);
            }
            // This call must come after the id is assigned above, because requestSignStatus does
            // nothing while subscriptionId is empty.
            requestSignStatus(subscriptionId);
        }
    }

    /**
     * 显示契约签署状态
     */
    private void showSignStatus(SubscriptionCheckSignBean checkSignBean) {
        if (ObjectUtils.isNotEmpty(checkSignBean)) {
            int saleStatus = checkSignBean.getSaleStatus();
            int saleUse = checkSignBean.getSaleUse();
            saleAgreementCode = checkSignBean.getSaleAgreementCode();
            int entrustStatus = checkSignBean.getEntrustStatus();
            int entrustUse = checkSignBean.getEntrustUse();
            entrustAgreementCode = checkSignBean.getEntrustAgreementCode();
            // An agreement counts as signed only when its status is 1 and its use flag is 0. Any
            // other pair, such as status 1 with use 1, marks it pending again.
            if (saleStatus == 1 && saleUse == 0) {
                mTvSignSalesStatus.setText(getString(R.string.text_had_sign));
                salesSignPending = false;
            } else {
                mTvSignSalesStatus.setText(getString(R.string.text_wait_sign));
                salesSignPending = true;
            }
            if (entrustStatus == 1 && entrustUse == 0) {
                mTvSignManagerStatus.setText(getString(R.string.text_had_sign));
                managerSignPending = false;
            } else {
                mTvSignManagerStatus.setText(getString(R.string.text_wait_sign));
                managerSignPending = true;
            }
        }
        // Runs even when the response is empty, so the button always reflects the current flags.
        updateSubmitEnabled();
    }

    /**
     * 更新提交按钮可用状态
     */
    private void updateSubmitEnabled() {
        // Enabled only when both agreements are signed, amount is at least 1, and WeChat or Alipay
        // is checked, or the transfer box is checked with an uploaded photo. For example, a
        // checked transfer box with no upload keeps the button disabled.
        if (!salesSignPending && !managerSignPending && (amount >= 1) && (mCbWeChat.isChecked() || mCbAli.isChecked() || (mCbTransferAccount.isChecked() && ObjectUtils.isNotEmpty(transferImageUrl)))) {
            mBtnSureSubmit.setEnabled(true);
        } else {
            mBtnSureSubmit.setEnabled(false);
        }
    }

    /**
     * 可以购买的多少件
     *
     * @param type 1 「自减」 2 「自增」
     */
    private void changeAmount(int type) {
        // Parses the displayed quantity rather than the field before changing it.
        String currAmount = mTvAmount.getText().toString();
        if (ObjectUtils.isNotEmpty(currAmount)) {
            this.amount = StringUtils.toInt(currAmount);
            if (type == 1) {
                // Clamps the quantity to 1..99999. With "1" shown, subtract leaves 1; with "5"
                // shown, plus gives 6. Any other type only re-parses the text.
                if (this.amount > 1) {
                    this.amount = this.amount - 1;
                }
            } else if (type == 2) {
                if (this.amount < 99999) {
                    this.amount = this.amount + 1;
                }
            }
            mTvAmount.setText(StringUtils.toString(this.amount));
            updatePriceText();
        } else {
            // An empty quantity text leaves amount unchanged and only shows an error toast.
            ToastUtil.showShort(getString(R.string.text_data_error));
        }
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(int type) {
        // Type 1 picks WeChat, 2 picks Alipay, and anything else picks bank transfer. The other
        // two boxes are unchecked, so at most one stays checked.
        if (type == 1) {
            payType = "WX_PAY";
            mCbAli.setChecked(false);
            mCbTransferAccount.setChecked(false);
        } else if (type == 2) {
            payType = "ALI_PAY";
            mCbWeChat.setChecked(false);
            mCbTransferAccount.setChecked(false);
        } else {
            payType = "BANK_PAY";
            mCbWeChat.setChecked(false);
            mCbAli.setChecked(false);
        }
        // The upload row shows only for bank transfer while its box is checked. Unchecking the box
        // hides the row even though payType stays BANK_PAY.
        if ("BANK_PAY".equals(payType) && mCbTransferAccount.isChecked()) {
            mLlTransferAccountUpload.setVisibility(View.VISIBLE);
        } else {
            mLlTransferAccountUpload.setVisibility(View.GONE);
        }
    }

    /**
     * 更新支付金额
     */
    private void updatePriceText() {
        // Bank transfer shows a plain submit label with no amount.
        if ("BANK_PAY".equals(payType)) {
            mBtnSureSubmit.setText(getString(R.string.text_submit_order));
        } else {
            // The total is price times amount, rounded to two places. For example, price 12.50 and
            // amount 3 give 37.5, which fills the pay label's format string.
            double proPrice = StringUtils.toDouble(ConvertUtils.convertNullString("0", price));
            double totalPrice = BigDecimalUtils.multiply(proPrice, (double) amount);
            mBtnSureSubmit.setText(String.format(getString(R.string.text_pay_result), StringUtils.toPlainString(BigDecimalUtils.round(totalPrice, 2))));
        }
    }

    @Override
    protected void initData() {
        // Fetches the product using the field's current value; showSubscriptionInfo then sets
        // subscriptionId from the response.
        requestSubscriptionInfo(subscriptionId);
    }

    private void showPictureChooser() {
        // The cast requires the host to be an AppCompatActivity. Index 0 opens the camera with
        // request 909 and index 1 opens the gallery picker with request 188, and onActivityResult
        // accepts exactly these two codes. Both options ask for compression, which
        // onActivityResult requires.
        BottomMenu.show((AppCompatActivity) getActivity(), new String[]{getString(R.string.text_photo), getString(R.string.text_get_photo)}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    AppAssistUtils.createCamera(SubscriptionAddInfoFragment.this).isCompress(true).forResult(909);
                } else if (index == 1) {
                    AppAssistUtils.getPictureSelector(SubscriptionAddInfoFragment.this).isCompress(true).selectionMode(1).isPreviewImage(false).isCamera(false).forResult(188);
                }
            }
        });
    }

    /**
     * 上传转账图片
     */
    @SuppressLint("CheckResult")
    private void uploadTransferImage(String imagePath, int uploadType, int bussType) {
        // The progress loader shown here is the one handed to the ProgressLoadingSubscriber below.
        showProgressLoader(getString(R.string.text_upload));
        IProgressResponseCallBack callback = new IProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long currentSize, long totalSize, boolean done) {

            }
        };
        ((PostRequest) XHttp.post("/comm/openapi/oss/uploadFile/").params("type", uploadType)
                .params("bussType", bussType)
                .uploadFile("files", FileUtils.getFileByPath(imagePath), callback)).execute(UploadBean.class).compose(RxLifecycle.with(this).bindToLifecycle()).subscribeWith(new ProgressLoadingSubscriber(progressLoader) {
            @Override
            protected void onSuccess(Object data) {
                handleUpload((UploadBean) data);
            }

            /**
             * 处理上传结果
             */
            protected void handleUpload(UploadBean bean) {
                // A null result keeps any earlier URL. Either way the submit button is
                // re-evaluated, because a new URL can enable a bank transfer order.
                if (ObjectUtils.isNotEmpty(bean)) {
                    transferImageUrl = bean.getImg();
                    ImageLoader.get().loadImage(mIvUploadPic, transferImageUrl);
                }
                updateSubmitEnabled();
            }
        });
    }

    /**
     * 请求加盟商品详情
     */
    @SuppressLint("CheckResult")
    private void requestSubscriptionInfo(String subscriptionId) {
        // The result is bound to the fragment lifecycle and passed to showSubscriptionInfo, which
        // then starts the sign status request.
        XHttpProxy.proxy(Api.ISubscription.class).getProductInfo(subscriptionId).compose(RxLifecycle.with(this).bindToLifecycle()).subscribeWith(new TipProgressLoadingSubscriber(SubscriptionAddInfoFragment.this) {
            @Override
            protected void onSuccess(Object data) {
                handleSubscriptionInfo((SubscriptionInfoBean) data);
            }

            /**
             * 处理加盟商品信息
             */
            protected void handleSubscriptionInfo(SubscriptionInfoBean bean) {
                showSubscriptionInfo(bean);
            }
        });
    }

    /**
     * 请求 签署契约的状态
     */
    @SuppressLint("CheckResult")
    private void requestSignStatus(String subscriptionId) {
        // Returns without a request while the fragment's subscriptionId is still empty, for
        // example when a bus event arrives before the product has loaded.
        if (ObjectUtils.isEmpty(this.subscriptionId)) {
            return;
        }
        // The response goes to showSignStatus, which updates the pending flags, the agreement
        // codes and the button.
        XHttpProxy.proxy(Api.ISubscription.class).checkSignStatus(subscriptionId).compose(RxLifecycle.with(this).bindToLifecycle()).subscribeWith(new TipRequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleSignStatus((SubscriptionCheckSignBean) data);
            }

            /**
             * 处理 签署状态
             */
            protected void handleSignStatus(SubscriptionCheckSignBean bean) {
                showSignStatus(bean);
            }
        });
    }

    /**
     * 提交订单
     */
    @SuppressLint("CheckResult")
    private void submitOrder(String subscriptionId, int amount, String signSaleCode, String signManagerCode, String payType, String transferImageUrl) {
        XHttpProxy.proxy(Api.ISubscription.class).createOrder(subscriptionId, amount, signSaleCode, signManagerCode, payType, transferImageUrl).compose(RxLifecycle.with(this).bindToLifecycle()).subscribeWith(new TipProgressLoadingSubscriber(SubscriptionAddInfoFragment.this) {
            @Override
            protected void onSuccess(Object data) {
                handlePrepay((PayPrepayBean) data);
            }

            /**
             * 处理预付数据
             */
            protected void handlePrepay(PayPrepayBean bean) {
                // A null response does nothing, leaving the user on this page.
                if (ObjectUtils.isNotEmpty(bean)) {
                    // Bank transfer orders start no SDK payment and open the order list with index
                    // 2.
                    if ("BANK_PAY".equals(payType)) {
                        navigateToOrders(2);
                        ToastUtil.showShort(getString(R.string.text_submit_order_success_tips));
                    } else {
                        // Status 1 shows a toast and opens the order list with index 1 instead of
                        // starting a payment.
                        if (1 == bean.getStatus()) {
                            ToastUtil.showShort(getString(R.string.text_must_pay_success_buy_again));
                            navigateToOrders(1);
                        } else {
                            // A successful payment opens the order list with index 0; a failed one
                            // opens it with index 1.
                            PayApi.OnPayListener listener = new PayApi.OnPayListener() {
                                @Override
                                public void onPayOk() {
                                    navigateToOrders(0);
                                    ToastUtil.showShort(getString(R.string.text_pay_success_tips));
                                }

                                @Override
                                public void onPayFail(String code, String errMsg) {
                                    navigateToOrders(1);
                                    ToastUtil.showShort(getString(R.string.text_pay_fail_tips));
                                }
                            };
                            // WeChat builds its request from the prepay fields of the response
                            // plus the fixed package value shown, while Alipay needs only the
                            // order info string.
                            if ("WX_PAY".equals(payType)) {
                                WxPayContent payContent = new WxPayContent("YOUR_WECHAT_APP_ID", bean.getPartnerId(), bean.getPrepayId(), "Sign=WXPay", bean.getNonceStr(), bean.getTimestamp(), bean.getSign());
                                WxPay wxPay = new WxPay(getActivity(), listener);
                                wxPay.doPay(payContent);
                            } else if ("ALI_PAY".equals(payType)) {
                                AliPayContent aliPayContent = new AliPayContent(bean.getOrderInfo());
                                AliPay aliPay = new AliPay(getActivity(), listener);
                                aliPay.doPay(aliPayContent);
                            }
                        }
                    }
                }
            }
        });
    }

    private void navigateToOrders(int openType) {
        // Routing waits 1000 ms, so the toast shown right after this call appears while the user
        // is still on this page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the flag is set, the host activity is finished first, and then the order
                // list opens with openType as its "_index" argument.
                if (finishAfterPay) {
                    getActivity().finish();
                }
                Bundle args = new Bundle();
                args.putInt("_index", openType);
                XRouter.getInstance().            //跳转我的加盟订单
                build("/subscription/SubscriptionOrderForMineActivity").with(args).navigation();
            }
        }, 1000);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_add_info;
    }

    /**
     * Runs only when the aspect lets the click through. Each case matches a view id bound on
     * onViewClicked, and other ids do nothing. The two agreement cases pass kind 1 or 2 along with
     * that agreement's pending flag and code.
     */
    static final void handleViewClick(SubscriptionAddInfoFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mIvUploadPic:
                fragment.showPictureChooser();
                break;
            case R.id.mLlProductSalesContract:
                JumpUtils.jumpSubscriptionAgreement(fragment, fragment.subscriptionId, 1, fragment.salesSignPending, fragment.getString(R.string.text_product_sales_contract_title), fragment.saleAgreementCode);
                break;
            case R.id.mLlProductManagerContract:
                JumpUtils.jumpSubscriptionAgreement(fragment, fragment.subscriptionId, 2, fragment.managerSignPending, fragment.getString(R.string.text_product_manager_contract_title), fragment.entrustAgreementCode);
                break;
            // 1 decrements and 2 increments, matching changeAmount.
            case R.id.mSBSubtract:
                fragment.changeAmount(1);
                break;
            case R.id.mSBPlus:
                fragment.changeAmount(2);
                break;
            case R.id.mTvTransferAccount:
                fragment.openPage(SubscriptionTransferAccountFragment.class);
                break;
        }
    }

    /**
     * Bound through ButterKnife. The body builds the join point and hands it to
     * SingleClickAspectJ, which uses this method's SingleClick annotation to decide whether
     * handleViewClick runs.
     */
    @OnClick({R.id.mIvUploadPic, R.id.mLlProductSalesContract, R.id.mLlProductManagerContract, R.id.mSBSubtract, R.id.mSBPlus, R.id.mTvTransferAccount})
    @SingleClick
    public void onViewClicked(View view) {
        // runs handleViewClick through the SingleClick aspect
        try {
            // The state array order (fragment, view, join point) must match the casts in
            // OnViewClickedClosure.run.
            JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // When the aspect proceeds, the closure's run unpacks the state and calls
            // handleViewClick.
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = viewClickedAnnotation;
            // The annotation is read by reflection on the first click and kept in the static field
            // after that.
            if (annotation == null) {
                annotation = SubscriptionAddInfoFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                viewClickedAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the reflection or the aspect is rethrown as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The checks run in order. If no payment box is checked, a toast shows and handling stops. A
     * bank transfer without an uploaded photo also stops. Otherwise the order is created from the
     * current fields.
     */
    static final void handleSubmitClick(SubscriptionAddInfoFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mBtnSureSubmit://确定购买提交信息
                if (!(fragment.mCbWeChat.isChecked() || fragment.mCbAli.isChecked() || fragment.mCbTransferAccount.isChecked())) {
                    ToastUtil.showShort(fragment.getString(R.string.text_choos_payment));
                    return;
                }
                if ("BANK_PAY".equals(fragment.payType) && ObjectUtils.isEmpty(fragment.transferImageUrl)) {
                    ToastUtil.showShort(fragment.getString(R.string.text_upload_transfer_img));
                    return;
                }
                fragment.submitOrder(fragment.subscriptionId, fragment.amount, fragment.saleAgreementCode, fragment.entrustAgreementCode, fragment.payType, fragment.transferImageUrl);
                break;
        }
    }

    /**
     * Takes the same route as onViewClicked, but its own cached annotation, with value 3000L, is
     * what the aspect receives.
     */
    @SingleClick(value = 3000L)
    @OnClick({R.id.mBtnSureSubmit})
    public void onSubmitClicked(View view) {
        // runs handleSubmitClick through the SingleClick aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClicked2JoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state array order must match the casts in OnSubmitClickedClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new OnSubmitClickedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = viewClicked2Annotation;
            if (annotation == null) {
                annotation = SubscriptionAddInfoFragment.class.getDeclaredMethod("onSubmitClicked", View.class)
                        .getAnnotation(SingleClick.class);
                viewClicked2Annotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clicking a row toggles its box, then falls through to the box's own case, so both paths
     * select the type and refresh the label and button. A click on the box itself has already
     * toggled it before this runs.
     */
    @OnClick({R.id.mLlWeChatPayment, R.id.mCbWeChat, R.id.mLlWeAliPayment, R.id.mCbAli, R.id.mLlTransferAccount, R.id.mCbTransferAccount})
    public void onPayTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlWeChatPayment://微信支付
                // No break, so this falls through to the WeChat box case.
                mCbWeChat.setChecked(!mCbWeChat.isChecked());
            case R.id.mCbWeChat://微信支付
                selectPayType(1);
                updatePriceText();
                updateSubmitEnabled();
                break;
            case R.id.mLlWeAliPayment://支付宝支付
                mCbAli.setChecked(!mCbAli.isChecked());
            case R.id.mCbAli://支付宝支付
                selectPayType(2);
                updatePriceText();
                updateSubmitEnabled();
                break;
            case R.id.mLlTransferAccount:
                mCbTransferAccount.setChecked(!mCbTransferAccount.isChecked());
            case R.id.mCbTransferAccount:
                selectPayType(3);
                updatePriceText();
                updateSubmitEnabled();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only successful results for the two picker request codes.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isNotEmpty(selectMedia)) {
                // Only the first item is used, and only if it was compressed, because its compress
                // path is what gets uploaded.
                LocalMedia media = selectMedia.get(0);
                if (ObjectUtils.isNotEmpty(media) && media.isCompressed()) {
                    uploadTransferImage(media.getCompressPath(), 1, 4);
                }
            }
        }
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so checked exceptions pass
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(...), which never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the click state array. run ignores its argument, calls handleViewClick with the packed
     * fragment, view and join point, and returns null for the void method.
     */
    public static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] objects) {
            super(objects);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SubscriptionAddInfoFragment.handleViewClick((SubscriptionAddInfoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Same shape as OnViewClickedClosure, but dispatches to handleSubmitClick.
     */
    public static class OnSubmitClickedClosure extends AroundClosure {
        public OnSubmitClickedClosure(Object[] objects) {
            super(objects);
        }

        @Override
        public Object run(Object[] args) {
            // The state order (fragment, view, join point) is the one packed by onSubmitClicked.
            Object[] state = this.state;
            SubscriptionAddInfoFragment.handleSubmitClick((SubscriptionAddInfoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
