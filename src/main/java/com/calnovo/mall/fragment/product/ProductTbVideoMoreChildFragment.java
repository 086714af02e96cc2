/*
 * Shows one video category as a paged, two-column grid, used as a single tab page. newInstance
 * stores the category in the arguments, and initArguments reads it back to get catId. initViews
 * builds the adapter once, and loadData requests a page using catId, page2 and the base class's
 * page and pageSize. Results go to the base class's handleData, and failures go to onLoadError.
 * Tapping a cell opens the video stream with the category id, page size, the adapter's current
 * items and the tapped position.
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
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.calnovo.mall.model.product.ProductTbVideoCategory;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 商城淘视频更多列表
 *
 */
@Page(name = "商城淘视频更多列表", anim = CoreAnim.slide)
public class ProductTbVideoMoreChildFragment extends BaseRefreshRVFragment<ProductTbVideoBean> {
    private ProductTbVideoCategory category;
    //当前类目Id
    private int catId;
    /**
     * Only read in this class, so it stays 1 and is always sent as the pageNum argument alongside
     * the base class's page counter.
     */
    private int page2 = 1;

    public static ProductTbVideoMoreChildFragment newInstance(ProductTbVideoCategory category) {
        Bundle bundle = new Bundle();
        ProductTbVideoMoreChildFragment fragment = new ProductTbVideoMoreChildFragment();
        // The "_object" key must match the one initArguments reads.
        bundle.putSerializable("_object", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            category = (ProductTbVideoCategory) arguments.getSerializable("_object");
        }
        // If the arguments or the category are missing, catId stays 0 and requests go out for
        // category 0.
        if (category != null) {
            catId = category.getCatId();
        }
    }

    @Override
    protected void initViews() {
        // The cast picks the EnumEmpty overload of initView, which is called here with null.
        initView((EnumEmpty) null);
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter is built once. The guard keeps a second initViews() from replacing it and
        // dropping the loaded items.
        if (adapter == null) {
            //适配器
            adapter = new BaseRVLoadMoreAdapter<ProductTbVideoBean>(R.layout.adapter_item_common_product) {
                @Override
                public void onBindVH(BaseRVHolder holder, ProductTbVideoBean data, int position) {
                    bindItem(holder, data, position);
                }

                public void bindItem(BaseRVHolder holder, ProductTbVideoBean item, int position) {
                    if (item != null) {
                        // The image URL passes through convertImgUrl before loading.
                        ImageLoader.get().loadImage((ImageView) holder.getView(R.id.mIvProductPic),
                                ConvertUtils.convertImgUrl(item.getItempic()));
                        String itemTitle = item.getItemtitle();
                        // convertNullString supplies "0" as the fallback, so a missing price is
                        // formatted as "0" instead of reaching cutOutDataDecimal2 as null.
                        String productPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getItemprice()));
                        String coupon = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getCouponmoney()));
                        String finalPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getItemendprice()));
                        String sales = ConvertUtils.convertNullString("0", item.getItemsale());
                        // The sales label is shown only when sales parses above zero: "0", which
                        // is also the fallback for missing sales, hides it. The play icon is
                        // always shown.
                        holder.setText(R.id.mTvTitle, itemTitle)
                                .setText(R.id.mTvProductPrice, String.format(getString(R.string.item_price), productPrice))
                                .setText(R.id.mTvFinalPrice, String.format(getString(R.string.item_end_price), finalPrice))
                                .setText(R.id.mSTVCoupon, String.format(getString(R.string.item_coupon_money), coupon))
                                .setText(R.id.mTvSales, ConvertUtils.convertSales(sales))
                                .setVisible(R.id.mTvSales, StringUtils.toDouble(sales) > 0)
                                .setVisible(R.id.mIvPlayVideo, true);
                        //给原价加删除线
                        ViewUtils.addStrikeLine((TextView) holder.getView(R.id.mTvProductPrice));
                    }
                }
            };

            // The listener's own adapter parameter shadows the field, so the fragment's adapter is
            // reached through ProductTbVideoMoreChildFragment.this. Its whole current list is
            // passed with the tapped index i.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    //跳转到视频流
                    JumpUtils.jumpTbVideoByFragment(ProductTbVideoMoreChildFragment.this, catId, pageSize,
                            ProductTbVideoMoreChildFragment.this.adapter.getData(), i);
                }
            });
            // Two columns with a 10dp gap.
            WidgetUtils.initGridRecyclerView(recyclerView, 2, DensityUtils.dp2px(10.0F));

            // The starting list comes from the base class's createInstances for the bean type.
            // Load-more is set up only after the adapter holds that list.
            adapter.setList(createInstances(ProductTbVideoBean.class));
            setupLoadMore();
        }
    }

    @Override
    protected TitleBar createTitleBar() {
        // No title bar here; the hosting tab page supplies the title.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_tb_video_more_child;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        // page2 fills the pageNum slot and the base class's page fills the page slot, so the two
        // counters travel separately.
        requestVideos(catId, page2, page, pageSize);
    }

    @SuppressLint("CheckResult")
    private void requestVideos(int cateId, int pageNum, int page, int pageSize) {
        XHttpProxy.proxy(Api.IProduct.class)
                .getTrillVideoList(cateId, pageNum, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Unchecked cast: the subscriber delivers Object, and a list of video
                        // beans is assumed.
                        handleList((List<ProductTbVideoBean>) data);
                    }

                    protected void handleList(List<ProductTbVideoBean> data) {
                        // A null or empty response becomes an empty list, so handleData always
                        // gets a non-null list.
                        List<ProductTbVideoBean> temp = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(data)) {
                            temp = data;
                        }
                        handleData(temp);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The subscriber's own error handling runs first, then the message goes to
                        // the base class's onLoadError.
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }
}
