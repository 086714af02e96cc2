/*
 * Shows the contracts of one order as a paged list and opens a tapped contract in the contract
 * info page. The order id comes from the "_id" argument. loadData sends it, with the current page
 * and pageSize, to the subscription contract API, and each lifecycle-bound response reaches
 * handleData as a non-null list. initData builds the adapter once: each row is titled by its
 * contract type, and a click passes the agreement file path on under "_url".
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineContractDetailBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的地摩订购订单合同列表
 */
@Page(name = "我的示例订购订单合同列表", anim = CoreAnim.slide)
public class SubscriptionOrderForMineContractListFragment extends BaseRefreshRVFragment<SubscriptionOrderForMineContractDetailBean> {
    /**
     * Null when the fragment has no arguments or no "_id" entry; it is then sent as null in every
     * contract request.
     */
    private String orderId;

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("合同/协议");
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_order_for_mine_contract_list;
    }

    @Override
    protected void initData() {
        // The cast types the null as EnumEmpty, so the call resolves against an initView that
        // takes that type.
        initView((EnumEmpty) null);
        initAdapter();
    }

    @Override
    protected void onLazyLoad() {

    }

    private void initAdapter() {
        // Guarding on adapter keeps a repeated initData from replacing the adapter and from
        // registering the click listener, divider and load-more a second time.
        if (adapter == null) {
            // Each row is inflated from this item layout and filled by onBindVH, which only
            // delegates to bindContractItem.
            adapter = new BaseRVLoadMoreAdapter<SubscriptionOrderForMineContractDetailBean>(R.layout.adapter_item_subscription_order_for_mine_contract_list) {
                @Override
                public void onBindVH(BaseRVHolder holder, SubscriptionOrderForMineContractDetailBean bean, int realPosition) {
                    bindContractItem(holder, bean, realPosition);
                }

                public void bindContractItem(BaseRVHolder holder, SubscriptionOrderForMineContractDetailBean bean, int realPosition) {
                    // A null bean leaves the row's views untouched, so a recycled row keeps the
                    // title it showed before.
                    if (bean != null) {
                        SubscriptionOrderForMineContractDetailBean.AgreementEntity entity = bean.getAgreement();
                        String title = getString(R.string.text_product_sales_contract_title);
                        // Only a type exactly equal to "saleAgreement" keeps the sales title; any
                        // other value, including null, gets the manager title. For example, type
                        // null gives the manager contract title.
                        if (!"saleAgreement".equals(bean.getType())) {
                            title = getString(R.string.text_product_manager_contract_title);
                        }
                        // The title is written only when ObjectUtils.isNotEmpty accepts the agreement.
                        // Otherwise mTvTitle is cleared, so a recycled row shows no earlier title.
                        holder.setText(R.id.mTvTitle, ObjectUtils.isNotEmpty(entity) ? title : "");
                    }
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes adapter.getData() directly. The item's agreement file path
                    // is passed under "_url", the key the contract info page reads; an item
                    // without an agreement has no contract to open.
                    SubscriptionOrderForMineContractDetailBean bean = (SubscriptionOrderForMineContractDetailBean) adapter.getData().get(position);
                    SubscriptionOrderForMineContractDetailBean.AgreementEntity entity = bean.getAgreement();
                    if (entity == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("_url", entity.getAgreementFilePath());
                    openPage(SubscriptionOrderForMineContractInfoFragment.class, bundle);
                }
            });
            // Rows are separated by a 1 dp divider, converted to pixels for the screen density, in
            // the colour app_color_F1F1F1.
            WidgetUtils.initRecyclerView(recyclerView, DensityUtils.dp2px(1f), ResUtils.getColor(R.color.app_color_F1F1F1));
            setupLoadMore();
        }
    }

    @Override
    protected void loadData() {
        // page and pageSize are inherited fields, read at call time and sent unchanged together
        // with orderId.
        requestContractList(orderId, page, pageSize);
    }

    @SuppressLint("CheckResult")
    private void requestContractList(String orderId, int page, int pageSize) {
        // bindToLifecycle ties the request to this fragment, so a response arriving after the
        // fragment's lifecycle ends does not reach handleData.
        XHttpProxy.proxy(Api.ISubscription.class).getOrderContracts(orderId, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<SubscriptionOrderForMineContractDetailBean>>() {
                    @Override
                    protected void onSuccess(List<SubscriptionOrderForMineContractDetailBean> data) {
                        onContractsLoaded(data);
                    }

                    protected void onContractsLoaded(List<SubscriptionOrderForMineContractDetailBean> list) {
                        List<SubscriptionOrderForMineContractDetailBean> newList = new ArrayList<>();
                        // A list that ObjectUtils.isNotEmpty rejects, such as null, becomes an empty list,
                        // so handleData always receives a non-null list.
                        if (ObjectUtils.isNotEmpty(list)) {
                            // A non-empty response list is passed on as it is, not copied into
                            // newList.
                            newList = list;
                        }
                        SubscriptionOrderForMineContractListFragment.this.handleData(newList);
                    }
                });
    }
}
