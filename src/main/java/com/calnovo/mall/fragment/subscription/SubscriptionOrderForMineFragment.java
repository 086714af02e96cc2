/*
 * Shows the user's subscription orders as a paged, refreshable list filtered by a status tab, and
 * lets each row be paid, cancelled, opened or resubmitted. initArguments loads the starting tab
 * and the titles, and initViews builds placeholder tab pages, the row adapter and the first status
 * filter. Every tab change, completed payment, cancellation or returning page calls startRefresh,
 * and loadData requests a page for whatever orderStatus holds at that moment. Clicks on the buy
 * button and on row children pass through SingleClickAspectJ: each builds a join point and an
 * AroundClosure whose state array is unpacked in a fixed order before the static body method runs.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.base.BaseNullFragment;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.pay.PayPrepayBean;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.social.common.PayApi;
import com.calnovo.mall.utils.social.wechat.bean.WxPayContent;
import com.calnovo.mall.utils.social.wechat.pay.WxPay;
import com.calnovo.mall.utils.view.ViewUtils;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.calnovo.mall.widget.tab.tablayout.WeTabSelectedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的地摩订购订单列表
 */
@Page(anim = CoreAnim.none, name = "我的示例订购订单列表")
public class SubscriptionOrderForMineFragment extends BaseRefreshRVFragment<SubscriptionOrderForMineBean.RowsEntity> {

    /**
     * Describes the onViewClicked execution. It is built once in the static initializer and reused
     * by Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;
    /**
     * Cached SingleClick annotation of onViewClicked. It is looked up by reflection on the first
     * click only, and later clicks reuse it.
     */
    private static Annotation onViewClickedAnnotation;

    /**
     * These four fields are filled by SubscriptionOrderForMineFragment_ViewBinding and set back to
     * null when it unbinds.
     */
    @BindView(R.id.mTabLayout)
    WeTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mSBImmediatelyBuy)
    SuperButton mSBImmediatelyBuy;
    @BindView(R.id.mLlNoData)
    LinearLayout mLlNoData;

    /**
     * tab对应的标题集合
     */
    private String[] tabTitles;
    /**
     * 初始tab索引
     */
    private int initialTab = 0;
    /**
     * tab对应的fragment的列表
     */
    private BaseFragment[] tabFragments;

    static {
        // Runs at class load, so onViewClickedJoinPoint is set before any click can pass it to
        // makeJP.
        initJoinPoints();
    }

    // Static join point for the woven onViewClicked execution
    private static void initJoinPoints() {
        Factory factory;
        // The signature describes a public (modifier flag 1) void method named onViewClicked with
        // one View parameter named view, declared on this class.
        onViewClickedJoinPoint = (factory = new Factory("SubscriptionOrderForMineFragment.java", SubscriptionOrderForMineFragment.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineFragment",
                                "android.view.View", "view", "", "void"), 377);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_order_for_mine;
    }

    @Override
    protected TitleBar createTitleBar() {
        return super.createTitleBar()
                .setTitle("我的地摩");
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Without arguments, or without the "_index" key, initialTab stays 0, which selects the
        // unfiltered tab.
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialTab = arguments.getInt("_index");
        }
        // The length of this array fixes the number of tabs and pages, so it must be loaded before
        // initViews calls setupTabs.
        tabTitles = ResUtils.getStringArray(R.array.mine_subscription);
    }

    @Override
    protected void initViews() {
        // setupTabs needs tabTitles from initArguments. setOrderStatusByTab runs before the tab is
        // shown, so the first load already uses the starting tab's status.
        setupTabs();
        initView((EnumEmpty) null);
        initAdapter();
        setOrderStatusByTab(initialTab);
        mTabLayout.setCurrentTab(initialTab);
    }

    /**
     * 初始化tabs
     */
    private void setupTabs() {
        // The guard keeps a repeated initViews from creating the pages, adapter and listener a
        // second time.
        if (tabFragments == null) {
            tabFragments = new BaseFragment[tabTitles.length];
            for (int i = 0; i < tabTitles.length; ++i) {
                // Each page is an empty BaseNullFragment. The orders live in this fragment's own
                // RecyclerView, and switching tabs only changes orderStatus.
                tabFragments[i] = new BaseNullFragment();
            }

            FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), tabFragments);
            mViewPager.setAdapter(adapter);
            // Keeps every page alive. With 5 titles the limit is 4, so no page is destroyed while
            // swiping.
            mViewPager.setOffscreenPageLimit(tabTitles.length - 1);
            mTabLayout.attachToViewPager(mViewPager, tabTitles);
            mTabLayout.setTabSelectedListener(new WeTabSelectedListener() {
                @Override
                public void onTabSelected(View tab, int position) {
                    // The filter must change before startRefresh so the reload reads the new
                    // status. initialTab records the current tab.
                    setOrderStatusByTab(position);
                    initialTab = position;
                    startRefresh();
                }

                @Override
                public void onPreTabSelected(View tab, int position) {

                }
            });
        }
    }

    /**
     * Status filter sent with each list request. An empty string requests all orders, and the
     * value changes only in setOrderStatusByTab.
     */
    private String orderStatus = "";

    /**
     * 根据tab设置订单状态
     *
     * @param postion
     */
    private void setOrderStatusByTab(int postion) {
        // Tab positions do not map to codes in order. Position 0 gives "", 1 gives "0", 2 gives
        // "2" and 3 gives "3". Any other position, such as 4, falls to the else branch and gives
        // "1".
        if (0 == postion) {
            //全部
            orderStatus = "";
        } else if (1 == postion) {
            //待支付
            orderStatus = "0";
        } else if (2 == postion) {
            //审核中
            orderStatus = "2";
        } else if (3 == postion) {
            //审核失败
            orderStatus = "3";
        } else {
            //已完成
            orderStatus = "1";
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter is a base-class field. It is created once together with its click wiring,
        // divider and load-more setup.
        if (adapter == null) {
            adapter = new BaseRVLoadMoreAdapter<SubscriptionOrderForMineBean.RowsEntity>(R.layout.adapter_item_subscription_order_for_mine) {

                @Override
                public void onBindVH(BaseRVHolder holder, SubscriptionOrderForMineBean.RowsEntity bean, int options) {
                    bindItem(holder, bean, options);
                }

                public void bindItem(BaseRVHolder helper, SubscriptionOrderForMineBean.RowsEntity bean, int options) {
                    if (bean != null) {
                        // The default title is the waiting-for-payment text. Only codes 2 and 3
                        // replace it, with the auditing and audit-failed texts.
                        int payStatus = bean.getPayStatus();
                        String orderTime = bean.getOrderTime();
                        String shopName = bean.getShopName();
                        String summary = bean.getSummary();
                        // A null amount or number becomes "0", so the string formats below never
                        // receive null.
                        String totalPrice = ConvertUtils.convertNullString("0", bean.getTotalAmount());
                        totalPrice = ConvertUtils.cutOutDataDecimal2(totalPrice);
                        String number = ConvertUtils.convertNullString("0", bean.getNumber());

                        String payStatusTitle = getString(R.string.text_wait_pay);
                        if (payStatus == 2) {
                            payStatusTitle = getString(R.string.text_auditing);
                        } else if (payStatus == 3) {
                            payStatusTitle = getString(R.string.text_audit_failed);
                        }

                        // Both the main picture and the pending-payment picture show the same URL,
                        // and they are loaded only when picUrl is not empty.
                        if (ObjectUtils.isNotEmpty(bean.getPicUrl())) {
                            ImageLoader.get().loadImage((ImageView) helper.getView(R.id.mIvProductPic), ConvertUtils.convertImgUrl(bean.getPicUrl()));
                            ImageLoader.get().loadImage((ImageView) helper.getView(R.id.mIvProductPicDeal), ConvertUtils.convertImgUrl(bean.getPicUrl()));
                        }

                        // Keeps only the date part of the order time. The setText chain then
                        // replaces its dashes with slashes.
                        String orderDate = DateUtils.translateDateFormat(orderTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                        // Visibility follows payStatus. The completed block shows only for 1, and
                        // the resubmit link and red status text only for 3. The pending block
                        // shows for every status except 1, and its inner mLlDeal shows only for 0.
                        helper.setText(R.id.mTvOrderNum, String.format(getString(R.string.text_subscription_order_num), bean.getOrderNum()))
                                .setText(R.id.mTvOrderDate, String.format(getString(R.string.text_subscription_order_date), orderDate.replace("-", "/")))
                                .setText(R.id.mTvTodayCompleteNum, StringUtils.toString((Object) bean.getReceiveNum()))
                                .setText(R.id.mTvTitle, shopName)
                                .setText(R.id.mTvDescription, summary)
                                .setText(R.id.mTvSalesPrice, String.format(getString(R.string.item_price), totalPrice))
                                .setText(R.id.mTvCount, String.format(getString(R.string.item_count), number))
                                .setText(R.id.mTvCount1, String.format(getString(R.string.item_count_title), number))
                                .setText(R.id.mTvPayStatus, payStatusTitle)
                                .setTextColor(R.id.mTvPayStatus, (payStatus == 3) ? ResUtils.getColor(R.color.app_color_FD0948) : ResUtils.getColor(R.color.app_color_999999))
                                .setVisible(R.id.mRlComplete, (payStatus == 1))
                                .setVisible(R.id.mTvSubmitAuditError, (payStatus == 3))
                                .setVisible(R.id.mRlDeal, (payStatus != 1))
                                .setVisible(R.id.mLlDeal, (payStatus == 0));

                        // Underlines the contract link text on every bind.
                        ViewUtils.addUnderLineBySpan((TextView) helper.getView(R.id.mTvLookContract));
                    }
                }
            };

            //设置item子控件点击事件
            adapter.addChildClickViewIds(R.id.mTvOrderNum,
                    R.id.mTvLookContract,
                    R.id.mLlShadow,
                    R.id.mTvSubmitAuditError,
                    R.id.mSBCancel,
                    R.id.mSBPay);
            // Child clicks are handled by OrderItemChildClickListener, which finds the row
            // by its adapter position.
            adapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));


            // Sets up the list with a 10dp divider in the light grey colour before load-more is
            // attached.
            WidgetUtils.initRecyclerView(recyclerView, DensityUtils.dp2px(10f), ResUtils.getColor(R.color.app_color_F1F1F1));
            setupLoadMore();
        }
    }

    /**
     * 取消订单提示
     *
     * @param orderNum
     */
    final void showCancelOrderDialog(final String orderNum) {
        // The dialog cannot be cancelled with back or outside taps, so it closes only through one
        // of its two buttons.
        CustomDialog.build((AppCompatActivity) getActivity(), R.layout.dialog_normal_tips, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View rootView) {
                AppCompatTextView mTvContent = (AppCompatTextView) rootView.findViewById(R.id.mTvContent);
                SuperButton mSBLeft = (SuperButton) rootView.findViewById(R.id.mSBLeft);
                SuperButton mSBRight = (SuperButton) rootView.findViewById(R.id.mSBRight);

                mTvContent.setText(com.xuexiang.xui.utils.ResUtils.getString(R.string.lab_content_cancel_dm_order));
                mTvContent.setGravity(Gravity.CENTER);

                mSBLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                mSBRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only starts the request. The dialog closes at once, and the list
                        // refreshes later when the cancel request succeeds.
                        cancelOrder(orderNum);
                        dialog.doDismiss();
                    }
                });

            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }


    @Override
    protected void loadData() {
        // page and pageSize come from the base class, and orderStatus holds the filter of the
        // current tab.
        requestOrderList(orderStatus, page, pageSize);
    }

    @SuppressLint("CheckResult")
    private void requestOrderList(String status, int page, int pageSize) {
        XHttpProxy.proxy(Api.ISubscription.class)
                .getOrderPage(status, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleOrderPage((SubscriptionOrderForMineBean) data);
                    }

                    protected void handleOrderPage(SubscriptionOrderForMineBean data) {
                        // The no-data view appears only for page 1 of the unfiltered tab with no
                        // rows. On filtered tabs or later pages, an empty result goes to
                        // handleData as an empty list instead.
                        if (SubscriptionOrderForMineFragment.this.page == 1 && ObjectUtils.isEmpty(status) && (ObjectUtils.isEmpty(data) || ObjectUtils.isEmpty(data.getRows()))) {
                            mLlNoData.setVisibility(View.VISIBLE);
                        } else {
                            mLlNoData.setVisibility(View.GONE);

                            // Falls back to an empty list, so handleData gets a list even when
                            // data or its rows are empty.
                            List<SubscriptionOrderForMineBean.RowsEntity> list = new ArrayList<>();
                            if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getRows())) {
                                list = data.getRows();
                            }

                            handleData(list);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // After the subscriber's own error handling, the message goes to
                        // onLoadError.
                        onLoadError(e.getMessage());
                    }
                });
    }

    /**
     * 支付订单
     */
    @SuppressLint("CheckResult")
    final void payOrder(final String orderNum) {
        // Requests prepay parameters for the order and starts WeChat payment with them. A
        // successful payment refreshes the list, and a failure shows a toast. If the response bean
        // is empty, nothing happens.
        XHttpProxy.proxy(Api.ISubscription.class)
                .payPreOrder(orderNum)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object data) {
                        handlePrepay((PayPrepayBean) data);
                    }

                    protected void handlePrepay(PayPrepayBean bean) {
                        if (ObjectUtils.isNotEmpty(bean)) {
                            PayApi.OnPayListener listener = new PayApi.OnPayListener() {
                                @Override
                                public void onPayOk() {
                                    startRefresh();
                                }

                                @Override
                                public void onPayFail(String code, String errMsg) {
                                    ToastUtil.showShort(getString(R.string.text_pay_fail_tips));
                                }
                            };

                            // Partner id, prepay id, nonce, timestamp and signature come from the
                            // server response, and the other two values are fixed strings.
                            WxPayContent wxPayContent = new WxPayContent("YOUR_WECHAT_APP_ID", bean.getPartnerId(), bean.getPrepayId(), "Sign=WXPay", bean.getNonceStr(), bean.getTimestamp(), bean.getSign());
                            new WxPay(getActivity(), listener).doPay(wxPayContent);
                        }

                    }
                });
    }


    /**
     * 复制订单号
     */
    final void onOrderNumClick(String orderNum) {
        // Order-number taps copy the number through the base-class copyToClipboard.
        copyToClipboard(orderNum);
    }

    /**
     * 取消订单
     */
    @SuppressLint("CheckResult")
    private void cancelOrder(String orderNum) {
        // On success the list reloads first and then a toast confirms the cancellation.
        XHttpProxy.proxy(Api.ISubscription.class)
                .cancelOrder(orderNum)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        startRefresh();
                        ToastUtil.showShort(getString(R.string.text_cancel_success_tips));
                    }
                });
    }

    // Click body invoked by the SingleClick aspect through the around closure
    static final void onViewClickedBody(SubscriptionOrderForMineFragment fragment, View view, JoinPoint joinPoint) {
        // Only the buy button is handled here, and it opens the subscription page with true.
        switch (view.getId()) {
            case R.id.mSBImmediatelyBuy:
                JumpUtils.jumpSubscription(true);
                break;
        }
    }

    // Routes the click through SingleClickAspectJ
    @SingleClick
    @OnClick({R.id.mSBImmediatelyBuy})
    public void onViewClicked(View view) {
        // The aspect receives the join point and the closure, and it decides whether
        // onViewClickedBody runs. Any throwable is rethrown unchanged.
        try {
            // The closure state below must keep the order fragment, view, joinPoint, because
            // OnViewClickedClosure unpacks it in that order.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(state)
                    .linkClosureAndJoinPoint(69648);
            // Lazy cache. The first click reads the annotation by reflection and stores it for
            // later clicks.
            Annotation annotation = SubscriptionOrderForMineFragment.onViewClickedAnnotation;
            if (annotation == null) {
                annotation = SubscriptionOrderForMineFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                SubscriptionOrderForMineFragment.onViewClickedAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Whatever the request or result code, returning from a page opened for a result hides the
     * no-data view and reloads the list. This includes the resubmit page opened with request code
     * 3001.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        mLlNoData.setVisibility(View.GONE);
        startRefresh();
    }

    /**
     * A reload request does nothing here, and the list reloads only through startRefresh.
     */
    @Override
    protected void onReload() {

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared. The RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * run ignores its args parameter and unpacks the state array passed to the constructor.
     */
    public static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SubscriptionOrderForMineFragment.onViewClickedBody(
                    (SubscriptionOrderForMineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Static nested class holding an explicit reference to the fragment, through which it reaches
     * the adapter data and the order actions.
     */
    static class OrderItemChildClickListener
        implements OnItemChildClickListener
    {
        private static JoinPoint.StaticPart onItemChildClickJoinPoint = null;
        private static Annotation onItemChildClickAnnotation;
        /**
         * The fragment whose adapter rows and actions every row click uses.
         */
        final SubscriptionOrderForMineFragment fragment;

        static {
            initJoinPoints();
        }

        // Static join point for the woven onItemChildClick execution
        private static void initJoinPoints() {
            Factory factory;
            onItemChildClickJoinPoint = (factory = new Factory("SubscriptionOrderForMineFragment.java", OrderItemChildClickListener.class))
                    .makeSJP("method-execution",
                            factory.makeMethodSig("1", "onItemChildClick",
                                    "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineFragment$OrderItemChildClickListener",
                                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                                    "void"), 217);
        }

        OrderItemChildClickListener(SubscriptionOrderForMineFragment fragment) {
            this.fragment = fragment;
        }

        // Click body invoked by the SingleClick aspect through the around closure
        static final void onItemChildClickBody(OrderItemChildClickListener listener, BaseQuickAdapter adapter, View view, int position,
                JoinPoint joinPoint) {
            // position indexes the adapter data directly, so it must be a valid index into that
            // list when the click arrives.
            SubscriptionOrderForMineBean.RowsEntity entity = (SubscriptionOrderForMineBean.RowsEntity) listener.fragment.adapter.getData()
                    .get(position);
            switch (view.getId()) {
                //查看资料
                case R.id.mLlShadow:
                // Tapping either the shadow area or the contract link opens the contract list,
                // passing the row id as a string.
                case R.id.mTvLookContract:
                    JumpUtils.jumpSubscriptionOrderForMineContractList(listener.fragment, StringUtils.toString((Object) entity.getId()));
                    break;
                //取消
                case R.id.mSBCancel:
                    // Cancellation asks for confirmation first, and the request runs only from the
                    // dialog's right button.
                    listener.fragment.showCancelOrderDialog(entity.getOrderNum());
                    break;
                //支付
                case R.id.mSBPay:
                    listener.fragment.payOrder(entity.getOrderNum());
                    break;
                case R.id.mTvOrderNum:
                    listener.fragment.onOrderNumClick(entity.getOrderNum());
                    break;
                //审核失败再次提交
                case R.id.mTvSubmitAuditError:
                    // Passes the whole row under "_object" with request code 3001. When that page
                    // returns, onFragmentResult reloads the list.
                    listener.fragment.openPageForResult(SubscriptionSubmitAuditAgainFragment.class, "_object", entity, 3001);
                    break;
                default:
                    break;
            }
        }

        // Routes the click through SingleClickAspectJ
        @Override
        @SingleClick
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
        {
            try {
                // position is boxed with Conversions.intObject, because the join point and the
                // closure state hold only objects.
                JoinPoint joinPoint = Factory.makeJP(onItemChildClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
                // The order of this array is the contract with
                // OrderItemChildClickClosure.run.
                Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new OrderItemChildClickClosure(state)
                        .linkClosureAndJoinPoint(69648);
                // Same lazy cache as onViewClicked, looked up with the three-parameter signature.
                Annotation annotation = OrderItemChildClickListener.onItemChildClickAnnotation;
                if (annotation == null) {
                    annotation = OrderItemChildClickListener.class
                            .getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
                            .getAnnotation(SingleClick.class);
                    OrderItemChildClickListener.onItemChildClickAnnotation = annotation;
                }
                aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    /**
     * Unpacks the listener's state array, unboxes state[3] back to the int position and calls
     * onItemChildClickBody.
     */
    public static class OrderItemChildClickClosure extends AroundClosure {
        public OrderItemChildClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            OrderItemChildClickListener.onItemChildClickBody(
                    (OrderItemChildClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
            return null;
        }
    }
}
