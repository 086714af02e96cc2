/*
 * Shows a paged two-column product grid for one mall tab. The tab's bean arrives through the
 * fragment arguments, and its title is sent with every request. Five header views drive the query:
 * four set a mutually exclusive sortOrder and can flip its direction, while the fifth toggles
 * exCouponState independently; each change triggers a refresh. loadData sends the platform,
 * filter, keyword, tab title, sort order, page and page size to the commodity-list API. Results
 * reach handleData, and errors reach onLoadError.
 */
package com.calnovo.mall.fragment.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.mall.MallHomeTabBean;
import com.calnovo.mall.model.mall.MallOtherFooterBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class MallIndexOtherFragment extends BaseRefreshRVFragment<MallOtherFooterBean> {
    @BindView(R.id.mTvSynthesize)
    TextView mTvSynthesize;
    @BindView(R.id.mTvSales)
    TextView mTvSales;
    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R.id.mTVCoupon)
    TextView mTVCoupon;
    @BindView(R.id.mTvExCoupon)
    TextView mTvExCoupon;

    /**
     * Read from the arguments in initData. It is cleared in onDestroy, but tabTitle keeps its own
     * copy of the title.
     */
    private MallHomeTabBean tabBean;
    private String tabTitle;
    /**
     * platform is always "tb" here, and keyword stays empty; loadData passes keyword in the city
     * position of requestProducts.
     */
    private String platform = "tb";
    /**
     * The initial sort matches mTvSynthesize being selected in initViews.
     */
    private String sortOrder = "tk_rate_des";
    /**
     * Either 0 or 1, flipped by selectSortItem(4) and sent as the exCoupon request parameter.
     */
    private int exCouponState = 0;
    private String keyword = "";

    /**
     * The bean is stored under "_object", the same key initData reads, so the two must change
     * together.
     */
    public static MallIndexOtherFragment newInstance(MallHomeTabBean bean) {
        Bundle arguments = new Bundle();
        MallIndexOtherFragment fragment = new MallIndexOtherFragment();
        arguments.putSerializable("_object", bean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle arguments = getArguments();
        // Without arguments, tabBean and tabTitle stay null, and requests are sent with a null tab
        // title.
        if (arguments != null) {
            tabBean = (MallHomeTabBean) arguments.getSerializable("_object");
        }

        if (tabBean != null) {
            tabTitle = tabBean.getTitleName();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        tabBean = null;
    }

    @Override
    protected void initViews() {
        // The refresh view and adapter are set up one second after initViews, so adapter stays null
        // until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast picks the EnumEmpty overload of initView for a null argument.
                initView((EnumEmpty) null);
                initAdapter();
                // Shown before this ran: its first load found no list, so load now.
                if (isResumed()) {
                    startRefresh();
                }
            }
        }, 1000);

        mTvSynthesize.setSelected(true);
    }

    /**
     * Indices 0 to 3 choose the sort, and 4 toggles the coupon filter. Repeated taps on sales,
     * price or coupon alternate direction: the first tap gives "_des" with a down arrow, the next
     * "_asc" with an up arrow, then "_des" again. Switching columns always starts at "_des"; for
     * example, tapping price while sortOrder is "total_sales_asc" gives "price_des".
     */
    private void selectSortItem(int selectIndex) {
        // The filter toggle skips this reset, so the highlighted sort and its arrow stay as they
        // are.
        if (selectIndex != 4) {
            mTvSynthesize.setSelected(false);

            mTvSales.setSelected(false);
            mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);

            mTvPrice.setSelected(false);
            mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);

            mTVCoupon.setSelected(false);
            mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);
        }

        if (selectIndex == 0) {
            mTvSynthesize.setSelected(true);
            sortOrder = "tk_rate_des";
        } else if (selectIndex == 1) {
            mTvSales.setSelected(true);
            if ("total_sales_des".equals(sortOrder)) {
                sortOrder = "total_sales_asc";
                mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "total_sales_des";
                mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }
        } else if (selectIndex == 2) {
            mTvPrice.setSelected(true);
            if ("price_des".equals(sortOrder)) {
                sortOrder = "price_asc";
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "price_des";
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }
        } else if (selectIndex == 3) {
            mTVCoupon.setSelected(true);
            if ("coupon_des".equals(sortOrder)) {
                sortOrder = "coupon_asc";
                mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "coupon_des";
                mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }
        } else if (selectIndex == 4) {
            if (exCouponState == 0) {
                mTvExCoupon.setSelected(true);
                mTvExCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected_ex_coupon, 0);
                exCouponState = 1;
            } else {
                mTvExCoupon.setSelected(false);
                mTvExCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_normal_ex_coupon, 0);
                exCouponState = 0;
            }
        }

        // Reloads with the new sort and filter, as the search page does.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_index_other;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initObservers() {
    }

    @Override
    protected void loadData() {
        // page and pageSize come from the base class, which advances them for paging.
        requestProducts(platform, exCouponState, keyword, tabTitle, sortOrder, page, pageSize);
    }

    private void initAdapter() {
        // The null check limits setup to one run: the adapter, click listener and grid decoration.
        if (adapter == null) {
            adapter = new BaseRVLoadMoreAdapter(R.layout.adapter_item_common_product) {
                @Override
                public void onBindVH(BaseRVHolder holder, Object item, int position) {
                    bindItem(holder, (MallOtherFooterBean) item, position);
                }

                public void bindItem(BaseRVHolder holder, MallOtherFooterBean item, int position) {
                    if (item != null) {
                        ImageLoader.get().loadImage((ImageView) holder.getView(R.id.mIvProductPic), ConvertUtils.convertImgUrl(item.getItemImg()));

                        String title = item.getItemTitle();
                        // A missing price, coupon amount or final price falls back to "0" before
                        // it is formatted.
                        String productPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getItemPrice()));
                        String couponMoney = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getCouponAmount()));
                        String finalPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", item.getItemDiscountPrice()));
                        String sales = ConvertUtils.convertNullString("0", item.getVolume());

                        holder.setText(R.id.mTvTitle, title)
                                .setText(R.id.mTvProductPrice, String.format(ResUtils.getString(R.string.item_price), productPrice))
                                .setText(R.id.mTvFinalPrice, String.format(ResUtils.getString(R.string.item_end_price), finalPrice))
                                .setText(R.id.mSTVCoupon, String.format(ResUtils.getString(R.string.item_coupon_money), couponMoney))
                                .setText(R.id.mTvSales, ConvertUtils.convertSales(sales))
                                .setVisible(R.id.mTvSales, StringUtils.toDouble(sales) > 0);

                        // The original price gets a strike line to set it apart from the final
                        // price.
                        ViewUtils.addStrikeLine((TextView) holder.getView(R.id.mTvProductPrice));
                    }
                }
            };

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item is looked up by position in the adapter's data, and its id opens
                    // the detail page for platform "tb".
                    MallOtherFooterBean item = (MallOtherFooterBean) adapter.getData().get(position);
                    JumpUtils.jumpMallDetail(MallIndexOtherFragment.this, "tb", item.getItemId());
                }
            });

            WidgetUtils.initGridRecyclerView(recyclerView, 2, DensityUtils.dp2px(10.0F));
            adapter.setList(createInstances(MallOtherFooterBean.class));
            setupLoadMore();
        }
    }

    @SuppressLint("CheckResult")
    private void requestProducts(String platform, int exCoupon, String city, String hotProductType, String sortOrder, int page, int pageSize) {
        // The subscription is bound to this fragment's lifecycle, so results do not arrive after
        // the fragment is gone.
        XHttpProxy.proxy(Api.IMall.class).getCommodityList(platform, exCoupon, city, hotProductType, sortOrder, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleProducts((List<MallOtherFooterBean>) data);
            }

            protected void handleProducts(List<MallOtherFooterBean> beans) {
                // A list that ObjectUtils.isNotEmpty rejects is replaced by a new empty ArrayList before
                // handleData.
                if (!ObjectUtils.isNotEmpty(beans)) {
                    beans = new ArrayList<>();
                }

                handleData(beans);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e.getMessage());
            }
        });
    }

    @SingleClick
    @OnClick({R.id.mTvSynthesize, R.id.mTvSales, R.id.mTvPrice, R.id.mTVCoupon, R.id.mTvExCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSynthesize:
                // Tapping the already-active default sort does nothing, which avoids a reload. The
                // other columns always pass through, because a repeat tap flips their direction.
                if (!"tk_rate_des".equals(sortOrder)) {
                    selectSortItem(0);
                }
                break;
            case R.id.mTvSales:
                selectSortItem(1);
                break;
            case R.id.mTvPrice:
                selectSortItem(2);
                break;
            case R.id.mTVCoupon:
                selectSortItem(3);
                break;
            case R.id.mTvExCoupon:
                selectSortItem(4);
                break;
            default:
                break;
        }
    }
}
