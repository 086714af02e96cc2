/*
 * Shows one mall product's detail page. The page arguments supply the platform flag and the item
 * id, and loadData requests the detail only on the first page. The response is posted to the view,
 * where showProductDetail fills a header inflated into the load-more list. initHeaderView caches
 * the header's banner, detail-image list, price, coupon and shop views in fields, so it must run
 * before any detail arrives. The buy button reads the shared transferUrl, set by the detail
 * response or by a separate link request, to open a shopping client; the list under the header
 * binds no data and load more stays off.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.product.ProductDetailForMallBean;
import com.calnovo.mall.model.product.ProductDetailForMallRecommendForYouBean;
import com.calnovo.mall.model.product.ProductLinkedForMallByIdBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.utils.assist.ALibcUtils;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JdKeplerUtils;
import com.calnovo.mall.utils.assist.UpdateDataProvider;
import com.calnovo.mall.utils.view.ViewUtils;
import com.calnovo.mall.widget.recyclerview.divider.GridHeaderDivider;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@Page(anim = CoreAnim.slide,name = "商城商品详情页面")
public class ProductDetailForMallFragment extends BaseRefreshRVFragment<ProductDetailForMallRecommendForYouBean> {

    @BindView(R.id.mSBBuy)
    SuperButton mSBBuy;

    /**
     * Both are read from the page arguments under "_flag" and "_id". They stay null when no
     * arguments were passed, and every request and platform branch below reads them.
     */
    private String platform, itemId;

    /**
     * Cleared and refilled on each setBannerImages call, then handed to the banner as its source.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();

    /**
     * Replaced by the list the detail bean returns.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Header views looked up once in initHeaderView; they are null until it runs, and
     * showProductDetail writes to them without checks.
     */
    private SimpleImageBanner banner;
    private AppCompatTextView finalPriceView;
    private AppCompatTextView productPriceView;
    private AppCompatTextView salesView;
    private AppCompatTextView titleView;
    private AppCompatTextView couponTextView;

    private AppCompatTextView couponDateView;
    private AppCompatImageView mallLogoView;
    private AppCompatImageView typeLogoView;
    private AppCompatTextView shopNameView;
    private SuperTextView couponView;

    private RecyclerView detailRecyclerView;
    /**
     * Purchase link shared by the buy click, showProductDetail and requestTbProductLink. It is
     * null until a detail or link response sets it, and a detail response replaces it with
     * whatever the bean holds, null included.
     */
    private String transferUrl;
    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setLeftImageResource(R.drawable.ic_arrow_back_red).setTitle("商品详情");
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Without arguments, platform and itemId remain null, so the detail request is sent with
        // nulls and no platform branch in the click handler matches.
        Bundle bundle = getArguments();
        if (bundle!=null){
            platform = bundle.getString("_flag");
            itemId = bundle.getString("_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail_for_mall;
    }

    @Override
    protected void initViews() {
        // The three steps run in this order on the UI thread: initAdapter must create the adapter
        // before initHeaderView calls adapter.addHeaderView on it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView((EnumEmpty) null);
                initAdapter();
                initHeaderView();
            }
        });
    }

    @Override
    protected void initListeners() {
        /**
         * 更新用户信息
         */
        UpdateDataProvider.updateMemberInfo(this);
    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    private void initAdapter() {
        // Guarded so a repeated call keeps the existing adapter, layout manager and divider
        // instead of adding another decoration.
        if (adapter == null){
            adapter = new BaseRVLoadMoreAdapter(R.layout.adapter_item_common_product) {
                @Override
                public void onBindVH(BaseRVHolder holder, Object o, int position) {
                }
            };
            // Two columns; the divider is told there is a header row, and its spacing is 10 dp
            // converted to pixels.
            recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), 2));
            recyclerView.addItemDecoration(new GridHeaderDivider(2, DensityUtils.dp2px(10.0f),true));
            setupLoadMore();
        }
    }
    private void initHeaderView(){
        // The RecyclerView's parent only supplies layout params while attachToRoot is false,
        // because the adapter, not that parent, hosts the header.
        View headerView = getLayoutInflater().inflate(R.layout.item_product_detail_for_mall, (ViewGroup) recyclerView.getParent(),false);
        banner = headerView.findViewById(R.id.mSIBanner);

        finalPriceView = headerView.findViewById(R.id.mTvFinalPrice);
        productPriceView = headerView.findViewById(R.id.mTvProductPrice);
        salesView = headerView.findViewById(R.id.mTvSales);

        titleView = headerView.findViewById(R.id.mTvTitle);
        typeLogoView = headerView.findViewById(R.id.mIvProductTypeLogo);

        couponView = headerView.findViewById(R.id.mSTVCoupon);
        couponTextView = headerView.findViewById(R.id.mTVCoupon);
        couponDateView = headerView.findViewById(R.id.mTvCouponData);

        mallLogoView = headerView.findViewById(R.id.mIvProductMallLogo);
        shopNameView = headerView.findViewById(R.id.mTvShopName);

        detailRecyclerView = headerView.findViewById(R.id.mRecyclerViewDetail);
        adapter.addHeaderView(headerView);
    }

    @SingleClick
    @OnClick({R.id.mSBBuy,R.id.mLlBackHome,R.id.mSBShare})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.mLlBackHome:
                openPage("商城首页",(Bundle) null);
                break;
            case R.id.mSBShare:
                ToastUtil.showShort(getString(R.string.text_no_share));
                break;
            case R.id.mSBBuy:
                // "tb" and "tm" need the Taobao authorisation first; without it the auth dialog
                // asks for it.
                if ("tb".equals(platform)||"tm".equals(platform)){
                    // With a relation id the purchase goes ahead: a cached transferUrl opens the
                    // client at once, otherwise the link is fetched first and opened when it
                    // arrives.
                    if (!UserManager.getInstance().hasTbRelationId()){
                        AppAssistUtils.showTbAuthDialog(this);
                    }else {
                        if (ObjectUtils.isNotEmpty(transferUrl)){
                            ALibcUtils.openClient(getActivity(), null, transferUrl, "taobao", "",
                                    "", "", "", "", "", null, null, null, true);
                        }else {
                            requestTbProductLink(itemId);
                        }
                    }
                }else if ("jd".equals(platform)&&ObjectUtils.isNotEmpty(transferUrl)){
                    JdKeplerUtils.getInstance(getContext()).openJDByUrl(transferUrl);
                }
                break;
            default:
                break;
        }
    }
    /**
     * A null or empty bean is ignored and the header keeps its current content. Missing prices,
     * volume and coupon amount fall back to "0" before formatting, and missing coupon dates to
     * empty text, so a bean with no discount price shows the formatted "0".
     */
    private void showProductDetail(ProductDetailForMallBean bean){
        if (ObjectUtils.isNotEmpty(bean)){
            imgUrls = bean.getImgUrls();
            setBannerImages(imgUrls);
            setDetailImages(bean.getImgTextDetailList());
            String itemTitle = bean.getItemTitle();
            //最终价格
            String finalPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getItemDiscountPrice()));
            //商品价格
            String itemPrice = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getItemPrice()));
            //销售数量
            String volume = ConvertUtils.convertNullString("0", bean.getVolume());
            //优惠券金额
            String couponAmount = ConvertUtils.cutOutDataDecimal2(ConvertUtils.convertNullString("0", bean.getCouponAmount()));
            //优惠券开始时间
            String couponStartTime = ConvertUtils.convertNullString("", bean.getCouponStartTime());
            //优惠券结束时间
            String couponEndTime = ConvertUtils.convertNullString("", bean.getCouponEndTime());

            String shopName = ConvertUtils.convertNullString("", bean.getShopName());
            String shopIco = bean.getShopIco();
            // Defaults to "tm", so a "tb" item with no shop type gets the same square logo as a
            // "tm" item in the branch below.
            String shopType = ConvertUtils.convertNullString("tm", bean.getShopType());
            // Overwrites the shared link; a later buy click on "jd", or on "tb"/"tm" with a
            // relation id, uses it without another request.
            transferUrl = bean.getTransferUrl();
            finalPriceView.setText(String.format(getString(R.string.item_price),finalPrice));
            productPriceView.setText(String.format(getString(R.string.item_text_price),itemPrice));
            ViewUtils.addStrikeLine(productPriceView);
            salesView.setText(ConvertUtils.convertSales(volume));
            titleView.setText(String.format(getString(R.string.product_title_space),itemTitle));
            shopNameView.setText(shopName);
            // The mall logo is only ever made visible here; a missing icon leaves the view in
            // whatever state the layout gives it.
            if (ObjectUtils.isNotEmpty(shopIco)){
                mallLogoView.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(mallLogoView,ConvertUtils.convertImgUrl(shopIco));
            }
            couponTextView.setText(String.format(getString(R.string.product_coupon_money_show),couponAmount));
            couponDateView.setText(String.format(getString(R.string.product_coupon_date),couponStartTime,couponEndTime));
            couponView.setText(String.format(getString(R.string.product_coupon_can_less),couponAmount));
            mSBBuy.setText(String.format(getString(R.string.product_buy),couponAmount));
            // Stays 0 for any other platform, and setImageResource(0) leaves the view with no
            // image.
            int typeLogoViewImg = 0;
            // For "tb" the shop type chooses between two logos; "tm", "jd", "pdd" and "vip" each
            // map straight to one drawable.
            if ("tb".equals(platform)){
                if (shopType.equals("tm")){
                    typeLogoViewImg = R.drawable.ic_tmall_logo_square;
                }else {
                    typeLogoViewImg = R.drawable.ic_tb_logo_square;
                }
            }else if ("tm".equals(platform)){
                typeLogoViewImg = R.drawable.ic_tmall_logo_square;
            }else if ("jd".equals(platform)){
                typeLogoViewImg = R.drawable.ic_jd_logo_square;
            }else if ("pdd".equals(platform)){
                typeLogoViewImg = R.drawable.ic_pdd_logo_square;
            }else if ("vip".equals(platform)){
                typeLogoViewImg = R.drawable.ic_vip_logo_square;
            }
            typeLogoView.setImageResource(typeLogoViewImg);

            // Rebuilt from the text already formatted above: the first four characters get the
            // black colour and an 11 dp size, so the coupon string must format to at least four
            // characters or setSpan throws.
            SpannableStringBuilder couponBuilder = new SpannableStringBuilder(couponView.getText());
            ForegroundColorSpan couponForeColor = new ForegroundColorSpan(getResources().getColor(R.color.app_color_000000));
            couponBuilder.setSpan(couponForeColor,0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan couponAbsoluteSize =  new AbsoluteSizeSpan(11,true);
            couponBuilder.setSpan(couponAbsoluteSize,0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            couponView.setText(couponBuilder);

            // Same idea on the buy button: only its first four characters are enlarged to 15 dp;
            // the rest keeps the button's own size.
            SpannableStringBuilder builder = new SpannableStringBuilder(mSBBuy.getText());
            AbsoluteSizeSpan absoluteSizeSpan =  new AbsoluteSizeSpan(15,true);
            builder.setSpan(absoluteSizeSpan,0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mSBBuy.setText(builder);
        }
    }
    /**
     * An empty list is skipped and the banner keeps its previous source. The item variable is
     * nulled after each add, so every URL gets its own BannerItem; three URLs give three items,
     * each with an empty title.
     */
    private void setBannerImages(List<String> images) {
        if (ObjectUtils.isNotEmpty(images)) {
            bannerItems.clear();
            BannerItem bannerItem = new BannerItem();
            for (String imgUrl : images) {
                if (bannerItem == null) {
                    bannerItem = new BannerItem();
                }
                bannerItem.setTitle("");
                bannerItem.setImgUrl(imgUrl);
                bannerItems.add(bannerItem);
                bannerItem = null;
            }
            // The source is set inside a post nested in another post, so it runs two turns of the
            // banner's message queue later rather than right away; scrolling starts once the
            // source is set, with single-page looping off.
            banner.post(new Runnable() {
                @Override
                public void run() {
                    banner.post(new Runnable() {
                        @Override
                        public void run() {
                            ((SimpleImageBanner) banner.setSource(bannerItems))
                                    .setPlaceHolderDrawable(ResUtils.getDrawable(R.color.xui_config_color_white))
                                    .setIsOnePageLoop(false)
                                    .setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                                        @Override
                                        public void onItemClick(View view, BannerItem bannerItem, int i) {

                                        }
                                    }).startScroll();
                        }
                    });
                }
            });
        }
    }
    /**
     * An empty list leaves any previous adapter in place; the adapter is set first, and the list's
     * layout and transparent divider are applied in a later post.
     */
    private void setDetailImages(List<String> images){
        if (ObjectUtils.isNotEmpty(images)){
            detailRecyclerView.setAdapter(new BaseRecyclerAdapter<String>(images) {
                @Override
                protected void bindData(@NonNull RecyclerView.ViewHolder holder, int position, String item) {
                    if (ObjectUtils.isNotEmpty(item)) {
                        AppCompatImageView imageView = holder.itemView.findViewById(R.id.mIvDetail);
                        ImageLoader.get().loadImage(imageView, ConvertUtils.convertImgUrl(item));
                    }
                }
                @Override
                protected int getItemLayoutId(int itemType) {
                    return R.layout.adapter_item_product_detail;
                }
            });
            detailRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    WidgetUtils.initRecyclerView(detailRecyclerView,1, ResUtils.getColor(R.color.xui_config_color_transparent));
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // Later pages request nothing, and load more is switched off on every call, so the list
        // below the header never pages.
        if (page==1){
            requestProductDetail(itemId,platform);
        }
        refreshLayout.setEnableLoadMore(false);
    }
    @SuppressLint("CheckResult")
    private void requestProductDetail(String itemId,String platform){
        XHttpProxy.proxy(Api.IProduct.class)
                .getProductDetail(itemId,platform)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object t) {
                        onDetailLoaded((ProductDetailForMallBean) t);
                    }

                    protected void onDetailLoaded(ProductDetailForMallBean bean) {
                        if (getView() != null) {
                            getView().post(new Runnable() {
                                @Override
                                public void run() {
                                    showProductDetail(bean);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showNoMoreData();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        showNoMoreData();
                    }
                });
    }
    @SuppressLint("CheckResult")
    private void requestTbProductLink(String itemId){
        XHttpProxy.proxy(Api.IProduct.class)
                .getTransferUrl("tb",itemId)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber(this) {
                    @Override
                    protected void onSuccess(Object t) {
                        onLinkLoaded((ProductLinkedForMallByIdBean) t);
                    }

                    protected void onLinkLoaded(ProductLinkedForMallByIdBean bean) {
                        if (bean!=null){
                            transferUrl = bean.getOriginalUlandLink();
                            if (ObjectUtils.isNotEmpty(transferUrl)){
                                ALibcUtils.openClient(getActivity(), null, transferUrl, "taobao", "", "",
                                        "", "", "", "", null, null, null, true);
                            }else {
                                ToastUtil.showShort(getString(R.string.no_buy_link));
                            }
                        }
                    }
                });
    }

}
