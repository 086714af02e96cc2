/*
 * Shows one product tab of a mall channel as a two-column grid filled from the mall commodity list
 * API. newInstance packs the tab bean and the channel into the arguments, and initArguments reads
 * them back before the views are built. loadData then sends the channel, the tab title and the
 * paging values in one request. Its response reaches handleData of the refresh base as a list that
 * is never null. Tapping a card opens a detail route chosen by the channel.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.calnovo.mall.model.mall.MallOtherFooterBean;
import com.calnovo.mall.model.product.ProductForMallTabBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品菜单子页面
 */
@Page(name = "商城商品公共页面子页面", anim = CoreAnim.slide)
public class ProductMenuChildFragment extends BaseRefreshRVFragment<MallOtherFooterBean> {

    /**
     * Set from the "_object" argument; only its title name is used, and that becomes the title
     * parameter of each request.
     */
    private ProductForMallTabBean productTab;
    /**
     * Picks the detail route on click and is sent with every request. Whenever arguments exist it
     * is replaced by the "_flag" value, which is null if that key is absent.
     */
    private String channel = "tb";
    /**
     * Sent unchanged as the rate description parameter of every product request.
     */
    private String rateDesc = "tk_rate_des";
    private String titleName;
    /**
     * Sent as the type parameter of the request. It stays 0 because nothing in this class
     * reassigns it.
     */
    private int pageIndex = 0;
    /**
     * An empty keyword, so the request is not narrowed by a search term.
     */
    private String keyword = "";

    /**
     * The keys must match the ones initArguments reads. The channel is stored with putSerializable
     * but read with getString, which still returns it because the stored value is a String.
     */
    public static ProductMenuChildFragment newInstance(ProductForMallTabBean tabBean, String channel) {
        Bundle args = new Bundle();
        ProductMenuChildFragment fragment = new ProductMenuChildFragment();
        args.putSerializable("_object", tabBean);
        args.putSerializable("_flag", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            this.productTab = (ProductForMallTabBean) args.getSerializable("_object");
            this.channel = args.getString("_flag");
        }
        // Without a tab bean, titleName stays null and is sent as null.
        if (this.productTab != null) {
            this.titleName = this.productTab.getTitleName();
        }
    }

    @Override
    protected void initViews() {
        // The base view setup runs first, then initAdapter configures recyclerView.
        initView((EnumEmpty) null);
        initAdapter();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        // page and pageSize come from the refresh base; every other value comes from this
        // fragment's fields.
        this.requestProducts(this.channel, this.pageIndex, this.keyword, this.titleName, this.rateDesc, this.page, this.pageSize);
    }

    private void initAdapter() {
        // The null check keeps one adapter, its click listener and the grid setup across repeated
        // initViews calls.
        if (adapter == null) {

            adapter = new BaseRVLoadMoreAdapter(com.calnovo.mall.R.layout.adapter_item_common_product) {

                @Override
                public void onBindVH(BaseRVHolder holder, Object data, int position) {
                    bindProduct(holder, (MallOtherFooterBean) data, position);
                }

                public void bindProduct(BaseRVHolder holder, MallOtherFooterBean bean, int position) {
                    if (bean != null) {
                        ImageLoader.get().loadImage((ImageView) holder.getView(com.calnovo.mall.R.id.mIvProductPic), ConvertUtils.convertImgUrl(bean.getItemImg()));
                        String productTitle = bean.getItemTitle();
                        // convertNullString gets "0" as the fallback for each amount, and the
                        // three prices are cut by cutOutDataDecimal2 before being formatted into
                        // their string resources.
                        String productPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getItemPrice())),
                                quanMoney = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getCouponAmount())),
                                endPrices = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getItemDiscountPrice())),
                                sales = ConvertUtils.convertNullString("0", bean.getVolume());
                        // Only the first character of the sales text is parsed. "12" gives 1 and
                        // shows the sales label, while "0" gives 0 and hides it.
                        double checkSales = StringUtils.toDouble(sales.substring(0, 1));
                        holder.setText(com.calnovo.mall.R.id.mTvTitle, productTitle)
                                .setText(com.calnovo.mall.R.id.mTvProductPrice, String.format(ResUtils.getString(com.calnovo.mall.R.string.item_price), productPrice))
                                .setText(com.calnovo.mall.R.id.mTvFinalPrice, String.format(ResUtils.getString(com.calnovo.mall.R.string.item_end_price), endPrices))
                                .setText(com.calnovo.mall.R.id.mSTVCoupon, String.format(ResUtils.getString(com.calnovo.mall.R.string.item_coupon_money), quanMoney))
                                .setText(com.calnovo.mall.R.id.mTvSales, ConvertUtils.convertSales(sales))
                                .setVisible(com.calnovo.mall.R.id.mTvSales, checkSales > 0);
                        // Strikes through the original price so it reads as the pre-discount price
                        // beside the final price.
                        ViewUtils.addStrikeLine((TextView) holder.getView(R.id.mTvProductPrice));
                    }
                }

            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    MallOtherFooterBean bean = (MallOtherFooterBean) adapter.getData().get(position);
                    // tm, jd and tb open the detail page from this fragment. pdd and vip go
                    // through jumpMallDetailByTrans, which also gets the title. Any other channel
                    // ignores the tap.
                    if ("tm".equals(channel) || "jd".equals(channel) || "tb".equals(channel)) {//详情
                        JumpUtils.jumpMallDetail(ProductMenuChildFragment.this, channel, bean.getItemId());
                    } else if ("pdd".equals(channel) || "vip".equals(channel)) {
                        JumpUtils.jumpMallDetailByTrans(channel, bean.getItemId(), bean.getItemTitle());
                    }
                }
            });

            // Two columns, with 10dp of spacing converted to pixels.
            WidgetUtils.initGridRecyclerView(recyclerView,
                2,
                DensityUtils.dp2px(10.0F));

            adapter.setList(this.<MallOtherFooterBean>createInstances(MallOtherFooterBean.class));
            this.setupLoadMore();
        }
    }

    @SuppressLint("CheckResult")
    private void requestProducts(String channel, int type, String keyword, String titleName, String rateDesc, int page, int pageSize) {
        // bindToLifecycle ties the subscription to this fragment's lifecycle, so it is disposed
        // when the fragment is.
        XHttpProxy.proxy(Api.IMall.class)
            .getCommodityList(channel, type, keyword, titleName, rateDesc, page, pageSize)
            .compose(RxLifecycle.with(this).bindToLifecycle())
            .subscribeWith(new TipRequestSubscriber() {
                @Override
                protected void onSuccess(Object data) {
                    List<MallOtherFooterBean> items = (List<MallOtherFooterBean>) data;
                    this.handleList(items);
                }

                @Override
                public void onError(ApiException e) {
                    // The base subscriber's error handling runs first, then the message goes to
                    // onLoadError of the refresh base.
                    super.onError(e);
                    onLoadError(e.getMessage());
                }

                protected void handleList(List<MallOtherFooterBean> items) {
                    List<MallOtherFooterBean> itemList = new ArrayList<>();
                    // Unless items passes ObjectUtils.isNotEmpty, an empty list is handed on, so handleData
                    // never receives null.
                    if (ObjectUtils.isNotEmpty(items)) {
                        itemList = items;
                    }
                    handleData(itemList);
                }
            });
    }

    @Override
    protected TitleBar initTitle() {
        // This page sits inside ProductMenuFragment's pager, so it has no title bar of its own.
        return null;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return com.calnovo.mall.R.layout.fragment_product_menu_child;
    }


}
