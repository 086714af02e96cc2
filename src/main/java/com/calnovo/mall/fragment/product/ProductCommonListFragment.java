/*
 * Paged two-column grid of the goods of one mall activity, driven by three arguments: _title for
 * the title bar, _flag as the platform type and _value as the activity type. initViews reads them
 * and builds the adapter and its click routing before any load. loadData sends type, activityType,
 * page and pageSize to getActivityList and hands the list to handleData. Errors are shown by the
 * subscriber and also passed to onLoadError.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.product.ProductMallActivityBean;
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
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

/**
 * 商城公共list列表页面: the goods of an activity (_flag platform, _title title, _value activity
 * type), paged.
 */
@Page(anim = CoreAnim.slide, name = "商城公共list列表页面")
public class ProductCommonListFragment extends BaseRefreshRVFragment<ProductMallActivityBean> {

    /**
     * Both are read once from the arguments in initViews and reused for every page request and for
     * click routing; either is null if the caller omits it.
     */
    private String type, activityType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_common_list;
    }

    @Override
    protected TitleBar initTitle() {
        // The title comes from the _title argument, so every activity list can share this page.
        return super.initTitle().setTitle(getArguments().getString("_title"));
    }

    @Override
    protected void initViews() {
        type = getArguments().getString("_flag");
        activityType = getArguments().getString("_value");
        initView((EnumEmpty) null);
        adapter = new BaseRVLoadMoreAdapter<ProductMallActivityBean>(R.layout.adapter_item_common_product) {
            @Override
            public void onBindVH(BaseRVHolder holder, ProductMallActivityBean item, int position) {
                ImageLoader.get().loadImage((ImageView) holder.getView(R.id.mIvProductPic), ConvertUtils.convertImgUrl(item.getItemImg()));
                // Sales fall back to "0" when volume is missing, so the count still passes through
                // convertSales, and the view is hidden because 0 is not above 0.
                String sales = ConvertUtils.convertNullString("0", item.getVolume());
                holder.setText(R.id.mTvTitle, item.getItemTitle())
                        .setText(R.id.mTvProductPrice, getString(R.string.item_price, price(item.getItemPrice())))
                        .setText(R.id.mTvFinalPrice, getString(R.string.item_end_price, price(item.getItemDiscountPrice())))
                        .setText(R.id.mSTVCoupon, getString(R.string.item_coupon_money, price(item.getCouponAmount())))
                        .setText(R.id.mTvSales, ConvertUtils.convertSales(sales))
                        .setVisible(R.id.mTvSales, StringUtils.toDouble(sales) > 0);
                // The original price is struck through to set it apart from the final price after
                // the coupon.
                ViewUtils.addStrikeLine((TextView) holder.getView(R.id.mTvProductPrice));
            }
        };
        // pdd and vip open through the transfer link, the others in the detail page
        adapter.setOnItemClickListener((a, view, position) -> {
            ProductMallActivityBean item = adapter.getData().get(position);
            // Calling equals on the constant keeps a null type from throwing and sends it to
            // jumpMallDetail.
            if ("pdd".equals(type) || "vip".equals(type)) {
                JumpUtils.jumpMallDetailByTrans(type, item.getItemId(), item.getItemTitle());
            } else {
                JumpUtils.jumpMallDetail(this, type, item.getItemId());
            }
        });
        // Two columns, with 10dp spacing converted to pixels.
        WidgetUtils.initGridRecyclerView(recyclerView, 2, DensityUtils.dp2px(10));
        setupLoadMore();
    }

    private static String price(String value) {
        // A missing value is replaced by "0" through convertNullString before cutOutDataDecimal2
        // formats it; this one helper serves the price, the final price and the coupon amount.
        return ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", value));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        XHttpProxy.proxy(Api.IMall.class)
                .getActivityList(type, activityType, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<ProductMallActivityBean>>() {
                    @Override
                    protected void onSuccess(List<ProductMallActivityBean> list) {
                        handleData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }
}
