/*
 * Shows a two-column grid of products for a search term and lets the user change the sort order
 * and a coupon filter. initArguments reads the search flag and term from the Bundle. initViews
 * then fills the search box, builds the adapter once and marks the comprehensive sort as chosen.
 * Every tapped control reaches onViewClicked, which wraps the click in a join point and hands it
 * to SingleClickAspectJ; when the aspect proceeds, OnViewClickedClosure runs handleClick. Sort
 * taps go through selectSort, which updates the tab views, sortOrder and exCouponState and then
 * asks refreshLayout to refresh. loadData reads those fields on each load, and requestProducts
 * passes the response to handleData or onLoadError.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.calnovo.mall.model.product.ProductSearchResultBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商品结果页面
 */
@Page(anim = CoreAnim.slide, name = "商城搜索结果页面")
public class ProductSearchResultFragment extends BaseRefreshRVFragment<ProductSearchResultBean> {

    /**
     * Static join point describing onViewClicked, built once in the static block and reused for
     * every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Caches the SingleClick annotation of onViewClicked after its first reflective lookup.
     */
    private static Annotation singleClickAnnotation;

    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mTvSearchContent)
    AppCompatTextView mTvSearchContent;
    @BindView(R.id.mLlSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.mTvSearch)
    XUIAlphaTextView mTvSearch;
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
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;

    /**
     * Search source flag and term from the arguments. Both stay null if the fragment has no
     * arguments, and they are passed on unchanged to the search page, the detail page and the
     * request.
     */
    private String searchFlag;
    private String searchValue;
    /**
     * Starts at the comprehensive sort so it matches mTvSynthesize being selected in initViews.
     */
    private String sortOrder = "tk_rate_des";
    /**
     * Holds 0 or 1, is flipped by selectSort(4) and is sent as highQualityState. Unlike the sort
     * tabs, it is not reset when another sort is chosen.
     */
    private int exCouponState = 0;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point for onViewClicked from a method signature given as strings: the
     * name, the declaring class, one View parameter named view, and a void return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductSearchResultFragment.java", ProductSearchResultFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.product.ProductSearchResultFragment",
                        "android.view.View", "view", "", "void"), 277);
    }

    @Override
    protected void initArguments() {
        // super runs first, then loadSearchArgs fills the fields that initViews and loadData read.
        super.initArguments();
        loadSearchArgs();
    }

    private void loadSearchArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to "tb" for the flag and to an empty string for the term.
            searchFlag = arguments.getString("_flag", "tb");
            searchValue = arguments.getString("_value", "");
        }
    }

    @Override
    protected TitleBar initTitle() {
        // Returns null; back and search are handled by the layout's own mTvBack and mLlSearch
        // views instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_search_result;
    }

    @Override
    protected void initViews() {
        // Pads the top row by the status bar height so its content starts below the status bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        if (ObjectUtils.isNotEmpty(searchValue)) {
            mTvSearchContent.setText(searchValue);
        }
        // The cast picks the initView overload that takes an EnumEmpty.
        initView((EnumEmpty) null);
        initAdapter();
        mTvSynthesize.setSelected(true);

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Holds the click logic that the closure runs for onViewClicked. Back pops the page, and
     * either search view opens the search page with the current flag and term. Each sort tab calls
     * selectSort with its index. Tapping the comprehensive tab while it is already the sort does
     * nothing, so it neither reloads nor redraws. The other tabs always call selectSort, which is
     * how their order toggles.
     */
    static final void handleClick(ProductSearchResultFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mTvBack:
                fragment.popToBack();
                break;
            case R.id.mLlSearch:
            case R.id.mTvSearch:
                JumpUtils.jumpMallSearchByFragment(fragment, fragment.searchFlag, fragment.searchValue);
                break;
            case R.id.mTvSynthesize:
                if (!"tk_rate_des".equals(fragment.sortOrder)) {
                    fragment.selectSort(0);
                }
                break;
            case R.id.mTvSales:
                fragment.selectSort(1);
                break;
            case R.id.mTvPrice:
                fragment.selectSort(2);
                break;
            case R.id.mTVCoupon:
                fragment.selectSort(3);
                break;
            case R.id.mTvExCoupon:
                fragment.selectSort(4);
                break;
        }
    }

    @OnClick({R.id.mTvBack, R.id.mLlSearch, R.id.mTvSearch, R.id.mTvSynthesize, R.id.mTvSales, R.id.mTvPrice, R.id.mTVCoupon, R.id.mTvExCoupon})
    @SingleClick
    public void onViewClicked(View view) {
        // Routes the click through the SingleClick aspect, which then runs handleClick.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            // The order fragment, view, join point is the one OnViewClickedClosure.run reads back
            // by index.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only on the first click and is kept in
            // singleClickAnnotation afterwards.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ProductSearchResultFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect receives both the proceeding join point and the annotation; handleClick
            // only runs if the aspect proceeds.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow, so this method
            // needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Index mapping: 0 comprehensive, 1 sales, 2 price, 3 coupon, 4 the mTvExCoupon toggle. For 0
     * to 3, every sort tab is first cleared and its arrow reset to ic_sort_normal, so exactly one
     * sort tab ends up selected; 4 leaves them alone. Sales, price and coupon alternate between
     * descending and ascending on repeated taps. For example, from tk_rate_des a sales tap gives
     * total_sales_des with a down arrow, a second gives total_sales_asc with an up arrow, and a
     * third gives total_sales_des again.
     */
    private void selectSort(int type) {
        if (type != 4) {
            mTvSynthesize.setSelected(false);
            mTvSales.setSelected(false);
            mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);
            mTvPrice.setSelected(false);
            mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);
            mTVCoupon.setSelected(false);
            mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_normal, 0);

        }
        if (type == 0) {
            mTvSynthesize.setSelected(true);
            sortOrder = "tk_rate_des";
        } else if (type == 1) {
            mTvSales.setSelected(true);
            if ("total_sales_des".equals(sortOrder)) {
                sortOrder = "total_sales_asc";
                mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "total_sales_des";
                mTvSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }
        } else if (type == 2) {
            mTvPrice.setSelected(true);
            if ("price_des".equals(sortOrder)) {
                sortOrder = "price_asc";
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "price_des";
                mTvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }
        } else if (type == 3) {
            mTVCoupon.setSelected(true);
            if ("coupon_des".equals(sortOrder)) {
                sortOrder = "coupon_asc";
                mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0);
            } else {
                sortOrder = "coupon_des";
                mTVCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
            }

        } else if (type == 4) {
            // exCouponState flips between 0 and 1, and mTvExCoupon's selection and icon are kept
            // in step with it.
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
        // Only refreshes when refreshLayout exists; the state changed above is what the next
        // loadData sends.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void loadData() {
        // Sends the term, the source flag, exCouponState as highQualityState, empty strings for
        // both branch filters, the current sortOrder, and the page and pageSize kept by the base
        // class.
        requestProducts(searchValue, searchFlag, exCouponState, "", "", sortOrder, page, pageSize);
    }

    private void initAdapter() {
        // The guard keeps the existing adapter and its loaded items if initViews runs again.
        if (adapter == null) {
            adapter = new BaseRVLoadMoreAdapter(R.layout.adapter_item_common_product) {
                @Override
                public void onBindVH(BaseRVHolder holder, Object objBean, int position) {
                    bindItem(holder, (ProductSearchResultBean) objBean, position);
                }

                // Fills one grid cell; a null item makes no change to the cell.
                public void bindItem(BaseRVHolder viewHolder, ProductSearchResultBean item, int position) {
                    if (item != null) {
                        ImageLoader.get().loadImage((ImageView) viewHolder.getView(R.id.mIvProductPic), ConvertUtils.convertImgUrl(item.getItemImg()));

                        String mTUrl = item.getItemTitle();

                        // Price, coupon amount and discount price each go through
                        // convertNullString with "0" as fallback, then cutOutDataDecimal2, before
                        // being placed into their string resources.
                        String itemPrice = ConvertUtils.convertNullString("0", item.getItemPrice());
                        itemPrice = ConvertUtils.cutOutDataDecimal2(itemPrice);

                        String couponAmount = ConvertUtils.convertNullString("0", item.getCouponAmount());
                        couponAmount = ConvertUtils.cutOutDataDecimal2(couponAmount);

                        String itemDiscountPrice = ConvertUtils.convertNullString("0", item.getItemDiscountPrice());
                        itemDiscountPrice = ConvertUtils.cutOutDataDecimal2(itemDiscountPrice);

                        String sales = ConvertUtils.convertNullString("0", item.getVolume());
                        // Only the first character of the volume decides visibility: "1520" gives
                        // 1.0 and the sales text shows, while "0" gives 0.0 and it is hidden. It
                        // is read before convertSales replaces sales with display text.
                        double salesValue = StringUtils.toDouble(sales.substring(0, 1));
                        sales = ConvertUtils.convertSales(sales);
                        viewHolder.setText(R.id.mTvTitle, mTUrl)
                                .setText(R.id.mTvProductPrice, String.format(ResUtils.getString(R.string.item_price), itemPrice))
                                .setText(R.id.mTvFinalPrice, String.format(ResUtils.getString(R.string.item_end_price), itemDiscountPrice))
                                .setText(R.id.mSTVCoupon, String.format(ResUtils.getString(R.string.item_coupon_money), couponAmount))
                                .setText(R.id.mTvSales, sales)
                                .setVisible(R.id.mTvSales, salesValue > 0);
                        // The list price view gets addStrikeLine after its text has been set.
                        ViewUtils.addStrikeLine((TextView) (viewHolder.getView(R.id.mTvProductPrice)));
                    }
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The bean is taken from the adapter's data at the clicked position. Its item
                    // id is opened with the same searchFlag used for the search.
                    ProductSearchResultBean item = (ProductSearchResultBean) adapter.getData().get(position);
                    JumpUtils.jumpMallDetail(ProductSearchResultFragment.this, searchFlag, item.getItemId());
                }
            });
            // Two columns with 10dp spacing. setupLoadMore follows so it runs once, with the
            // adapter already assigned.
            WidgetUtils.initGridRecyclerView(recyclerView, 2, DensityUtils.dp2px(10.0F));
            setupLoadMore();
        }
    }

    @SuppressLint("CheckResult")
    private void requestProducts(String searchContent, String source,
                                 int highQualityState, String branchLevel1TypeValue,
                                 String branchLevel1BtypeValue, String sort,
                                 int page, int pageSize) {
        // bindToLifecycle ties this subscription to the fragment's lifecycle.
        XHttpProxy.proxy(Api.IProduct.class)
                .searchProducts(searchContent,
                        source,
                        highQualityState,
                        branchLevel1TypeValue,
                        branchLevel1BtypeValue,
                        sort,
                        page,
                        pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<ProductSearchResultBean>>() {
                    @Override
                    protected void onSuccess(List<ProductSearchResultBean> result) {
                        handleResult(result);
                    }

                    protected void handleResult(List<ProductSearchResultBean> result) {
                        // When ObjectUtils.isNotEmpty rejects result, handleData gets a new empty list
                        // instead.
                        if (!ObjectUtils.isNotEmpty(result)) {
                            result = new ArrayList<>();
                        }
                        handleData(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first, then the base class is told of the failure
                        // with the exception message.
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Carries the state array from onViewClicked into the aspect's proceed call.
     */
    public static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // Reads the state built in onViewClicked rather than the args passed in.
            ProductSearchResultFragment productSearchResultFragment = (ProductSearchResultFragment)this.state[0];
            ProductSearchResultFragment.handleClick(productSearchResultFragment, (View)this.state[1], (JoinPoint)this.state[2]);
            return null;
        }
    }
}
