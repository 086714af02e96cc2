/*
 * Builds a mall home tab: a two-column product grid topped by six header views added to the list
 * adapter. The headers are a banner, navigation entrances, a recommend image, a seven-tile merged
 * block, a horizontal video strip and a recommend-for-you header. loadData requests header data
 * only on page 1, and it requests a product page on every call. Header results flow through
 * bindHomeData into one binder per section, and product pages go to the base class through
 * handleData. Several binders post Runnables to the target view, so the widgets are filled from
 * that view's message queue. Clicks on banners, the recommend image and the more-video entry pass
 * through SingleClickAspectJ by way of a listener and closure pair before the real handler runs,
 * while navigation entrances and merge tiles call JumpUtils.jumpMall directly.
 */
package com.calnovo.mall.fragment.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.mall.MallIndexFirstAdapter;
import com.calnovo.mall.adapter.mall.MallTransAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.fragment.product.ProductTbVideoMoreFragment;
import com.calnovo.mall.model.mall.MallConvertBannerJumpJsonBean;
import com.calnovo.mall.model.mall.MallHomeFooterBean;
import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.calnovo.mall.widget.banner.RadiusImageBanner;
import com.calnovo.mall.widget.recyclerview.divider.GridHeaderDivider;
import com.calnovo.mall.widget.transformers.TransformersLayout;
import com.calnovo.mall.widget.transformers.holder.Holder;
import com.calnovo.mall.widget.transformers.holder.TransformersHolderCreator;
import com.calnovo.mall.widget.transformers.listener.OnTransformersItemClickListener;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * @desc 商城首页第一个页面
 */
@Page(name = "商城首页第一个页面", anim = CoreAnim.slide)
public class MallIndexFirstFragment extends BaseRefreshRVFragment<MallHomeFooterBean> {
    /**
     * 数据集合
     */
    private List<MallHomeFooterBean> footerList = new ArrayList<>();
    /**
     * Banner beans from the latest header. BannerItemClickListener indexes this list by the
     * clicked banner position, so it must stay in the same order as bannerItems.
     */
    List<MallHomeHeaderBean.MallBannerBean> bannerBeans = new ArrayList<>();
    /**
     * Display items built from bannerBeans by loadBanners. They are cleared and refilled on each
     * bind and handed to the banner view by ShowBannersTask.
     */
    List<BannerItem> bannerItems = new ArrayList<>();

    /**
     * bannerView, bannerItems, bannerBeans and recommendImage are package-private because the
     * nested Runnable and listener classes read them directly.
     */
    RadiusImageBanner bannerView;
    /**
     * Navigation grid. The click listener set in addNavHeader reads this layout's own data list,
     * so clicks follow whatever was loaded last.
     */
    private TransformersLayout<MallHomeHeaderBean.MallHomeHeaderBaseBean> navLayout;
    XUIAlphaImageView recommendImage;
    /**
     * Views of the seven merge tiles, found in addMergeHeader and filled by bindMergeItems by list
     * index, with index 0 going to the first tile and index 6 to the seventh. Tiles five and seven
     * show tips text instead of an image, and tile three has two images.
     */
    private XUILinearLayout firstLayout;
    private AppCompatTextView firstTitle;
    private AppCompatTextView firstDescription;
    private AppCompatImageView firstProductImage;
    private XUILinearLayout secondLayout;
    private AppCompatTextView secondTitle;
    private AppCompatTextView secondDescription;
    private AppCompatImageView secondProductImage;
    private XUILinearLayout thirdLayout;
    private AppCompatTextView thirdTitle;
    private AppCompatImageView thirdProductOne;
    private AppCompatImageView thirdProductTwo;
    private XUILinearLayout fourLayout;
    private AppCompatTextView fourTitle;
    private AppCompatTextView fourDescription;
    private AppCompatImageView fourProductImage;
    private XUILinearLayout fiveLayout;
    private AppCompatTextView fiveTitle;
    private AppCompatTextView fiveTips;
    private XUILinearLayout sixLayout;
    private AppCompatTextView sixTitle;
    private AppCompatTextView sixDescription;
    private AppCompatImageView sixProductImage;
    private XUILinearLayout sevenLayout;
    private AppCompatTextView sevenTitle;
    private AppCompatTextView sevenTips;
    private XUIAlphaLinearLayout moreVideoLayout;
    /**
     * Horizontal video strip inside the video header. Its layout manager and divider are set once
     * in addVideoHeader, while a new adapter is set on every bind.
     */
    private RecyclerView videoRecyclerView;

    /**
     * 首页头部数据
     */
    private MallHomeHeaderBean homeHeaderBean;

    /**
     * Factory that attaches an empty arguments Bundle; the shown code puts no keys in it.
     */
    public static MallIndexFirstFragment newInstance() {
        Bundle bundle = new Bundle();
        MallIndexFirstFragment fragment = new MallIndexFirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_index_first;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        initView((EnumEmpty) null);
        // setupAdapter must run before the add*Header calls because each of them calls
        // adapter.addHeaderView. The order of the calls that follow also fixes the header order
        // from top to bottom.
        setupAdapter();
        addBannerHeader();
        addNavHeader();
        addRecommendHeader();
        addMergeHeader();
        addVideoHeader();
        addRecommendForYouHeader();
        // Binds any header data held in the field. bindHomeData ignores an empty value, so on
        // first creation nothing is bound until requestHomeHeader returns.
        bindHomeData(homeHeaderBean);
    }

    private void setupAdapter() {
        // This guard keeps the adapter, layout manager, divider and load-more setup from being
        // added twice if initViews runs again.
        if (adapter == null) {
            // Each product cell uses this layout, and footerList is the adapter's initial data.
            adapter = new MallIndexFirstAdapter(MallIndexFirstFragment.this, R.layout.adapter_item_common_product);
            adapter.setList(footerList);
            // Two columns. This span must match the first argument of GridHeaderDivider on the
            // next line.
            recyclerView.setLayoutManager(new XGridLayoutManager(recyclerView.getContext(), 2));
            // The divider's span of 2 equals the grid span, and its spacing is 10dp converted to
            // pixels.
            recyclerView.addItemDecoration(new GridHeaderDivider(2, DensityUtils.dp2px(10), true));
            setupLoadMore();
        }
    }

    private void bindHomeData(MallHomeHeaderBean homeHeaderBean) {
        if (ObjectUtils.isNotEmpty(homeHeaderBean)) {
            // Stored in the field, not only passed on, because BannerItemClickListener later reads
            // bannerBeans by position.
            this.bannerBeans = homeHeaderBean.getBannerList();
            loadBanners(bannerBeans);
            loadNavEntrances(homeHeaderBean.getMenuList());
            loadRecommendImage(homeHeaderBean.getTodayPopular());
            bindMergeItems(homeHeaderBean.getShowList());
            bindVideoList(homeHeaderBean.getTaovideoList());
            // Clearing the field makes loadData's page-1 check see it empty again, so every
            // refresh back to page 1 requests the header anew.
            this.homeHeaderBean = null;
        }
    }

    private void addBannerHeader() {
        // Inflated against the list's parent to get layout params, but with attachToRoot false,
        // because the adapter owns the header view, not the parent.
        View headerView = getLayoutInflater().inflate(R.layout.item_mall_banner, (ViewGroup) recyclerView.getParent(), false);
        bannerView = headerView.findViewById(R.id.mRIBanner);
        adapter.addHeaderView(headerView);
    }

    private void addNavHeader() {
        View mallHeaderView = getLayoutInflater().inflate(R.layout.item_mall_nav, (ViewGroup) recyclerView.getParent(), false);
        navLayout = mallHeaderView.findViewById(R.id.mTransformersLayout);
        // Added once here, not on every header bind.
        navLayout.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the layout's data list, which loadNavEntrances filled from
                // menuList, so the bean is the one shown in the clicked slot.
                MallHomeHeaderBean.MallHomeHeaderBaseBean bean = navLayout.getDataList().get(position);
                if (bean != null) {
                    JumpUtils.jumpMall(MallIndexFirstFragment.this, bean.getChildType()
                            , bean.getName(), bean.getChildJumpType()
                            , bean.getJumpBackType(), bean.getJumpId(), bean.getJumpLink());
                }
            }
        });
        adapter.addHeaderView(mallHeaderView);
    }

    private void addRecommendHeader() {
        View recommendHeaderView = getLayoutInflater().inflate(R.layout.item_mall_recommend, (ViewGroup) recyclerView.getParent(), false);
        recommendImage = recommendHeaderView.findViewById(R.id.mIvBg);
        adapter.addHeaderView(recommendHeaderView);
    }

    private void addMergeHeader() {
        View mergeHeaderView = getLayoutInflater().inflate(R.layout.item_mall_merge, (ViewGroup) recyclerView.getParent(), false);
        firstLayout = mergeHeaderView.findViewById(R.id.mLlFirst);
        firstTitle = mergeHeaderView.findViewById(R.id.mTvFirstTitle);
        firstDescription = mergeHeaderView.findViewById(R.id.mTvFirstDescription);
        firstProductImage = mergeHeaderView.findViewById(R.id.mIvFirstProduct);
        secondLayout = mergeHeaderView.findViewById(R.id.mLlSecond);
        secondTitle = mergeHeaderView.findViewById(R.id.mTvSecondTitle);
        secondDescription = mergeHeaderView.findViewById(R.id.mTvSecondDescription);
        secondProductImage = mergeHeaderView.findViewById(R.id.mIvSecondProduct);
        thirdLayout = mergeHeaderView.findViewById(R.id.mLlThird);
        thirdTitle = mergeHeaderView.findViewById(R.id.mTvThirdTitle);
        thirdProductOne = mergeHeaderView.findViewById(R.id.mIVThirdProductOne);
        thirdProductTwo = mergeHeaderView.findViewById(R.id.mIvThirdProductTwo);
        fourLayout = mergeHeaderView.findViewById(R.id.mLlFour);
        fourTitle = mergeHeaderView.findViewById(R.id.mTvFourTitle);
        fourDescription = mergeHeaderView.findViewById(R.id.mTvFourDescription);
        fourProductImage = mergeHeaderView.findViewById(R.id.mIvFourProduct);
        fiveLayout = mergeHeaderView.findViewById(R.id.mLlFive);
        fiveTitle = mergeHeaderView.findViewById(R.id.mTvFiveTitle);
        fiveTips = mergeHeaderView.findViewById(R.id.mTvFiveTips);
        sixLayout = mergeHeaderView.findViewById(R.id.mLlSix);
        sixTitle = mergeHeaderView.findViewById(R.id.mTvSixTitle);
        sixDescription = mergeHeaderView.findViewById(R.id.mTvSixDescription);
        sixProductImage = mergeHeaderView.findViewById(R.id.mIvSixProduct);
        sevenLayout = mergeHeaderView.findViewById(R.id.mLlSeven);
        sevenTitle = mergeHeaderView.findViewById(R.id.mTvSevenTitle);
        sevenTips = mergeHeaderView.findViewById(R.id.mTvSevenTips);
        adapter.addHeaderView(mergeHeaderView);
    }

    private void addVideoHeader() {
        View videoHeaderView = getLayoutInflater().inflate(R.layout.item_mall_video, (ViewGroup) recyclerView.getParent(), false);
        moreVideoLayout = videoHeaderView.findViewById(R.id.mLlMoreVideo);
        videoRecyclerView = videoHeaderView.findViewById(R.id.mVideoRecyclerView);
        // Set up once here, not on every header bind.
        videoRecyclerView.setLayoutManager(new XLinearLayoutManager(videoRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Draws a 10dp white gap between the horizontal video cards.
        videoRecyclerView.addItemDecoration(new DividerItemDecoration(videoRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(10), ResUtils.getColor(R.color.xui_config_color_white)));
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //点击查看更多视频
        moreVideoLayout.setOnClickListener(new MoreVideoClickListener(this));
        adapter.addHeaderView(videoHeaderView);
    }

    private void addRecommendForYouHeader() {
        View recommendForYouHeaderView = getLayoutInflater().inflate(R.layout.item_mall_recommend_for_you, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(recommendForYouHeaderView);
    }

    private void loadBanners(List<MallHomeHeaderBean.MallBannerBean> bannerBeans) {
        try {
            if (ObjectUtils.isNotEmpty(bannerBeans)) {
                // Cleared first so that a repeated header bind replaces the banners instead of
                // appending to them. An empty bean list skips this block, so the previous banners
                // stay.
                bannerItems.clear();
                BannerItem bannerItem = null;
                for (MallHomeHeaderBean.MallBannerBean bannerBean : bannerBeans) {
                    if (bannerItem == null) {
                        bannerItem = new BannerItem();
                    }
                    // A missing URL becomes an empty string. Each bean therefore still yields one
                    // item, which keeps banner positions aligned with bannerBeans.
                    bannerItem.setImgUrl(ObjectUtils.isEmpty(bannerBean.getUrl()) ? "" : bannerBean.getUrl());
                    bannerItem.setTitle(bannerBean.getTitle());
                    bannerItems.add(bannerItem);
                    bannerItem = null;
                }
                // Posted, so setSource and startScroll run later on the banner view's message
                // queue and read bannerItems as they are at that time.
                bannerView.post(new ShowBannersTask(this));
            }
        } catch (Exception e) {
            // Any exception while building the items is printed and swallowed, leaving the banner
            // as it was.
            e.printStackTrace();
        }
    }

    private void loadNavEntrances(List<MallHomeHeaderBean.MallHomeHeaderBaseBean> menuList) {
        try {
            if (ObjectUtils.isNotEmpty(menuList)) {
                // Runs on the nav layout's message queue. The Runnable captures menuList as an
                // effectively final parameter.
                navLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        navLayout.load(menuList, new TransformersHolderCreator<MallHomeHeaderBean.MallHomeHeaderBaseBean>() {
                            @Override
                            public Holder createHolder(View itemView) {
                                // Each entrance cell view is wrapped in a MallTransAdapter holder
                                // and inflated from the layout id returned below.
                                return new MallTransAdapter(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.adapter_item_mall_home_entrance;
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRecommendImage(MallHomeHeaderBean.MallHomeHeaderBaseBean recommendBean) {
        try {
            if (ObjectUtils.isNotEmpty(recommendBean)) {
                // Only non-empty beans are posted. The task loads the image and sets the click
                // listener.
                recommendImage.post(new ShowRecommendImageTask(this, recommendBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMergeItems(List<MallHomeHeaderBean.MallHomeHeaderBaseBean> mergeItems) {
        try {
            if (ObjectUtils.isNotEmpty(mergeItems)) {
                // Index i picks the tile: 0 to 6 map to the first through seventh tile, and items
                // past index 6 are ignored. With fewer than seven items, the remaining tiles keep
                // their previous text, images and listeners.
                for (int i = 0; i < mergeItems.size(); i++) {
                    MallHomeHeaderBean.MallHomeHeaderBaseBean mallHomeHeaderBaseBean = mergeItems.get(i);
                    final String name = mallHomeHeaderBaseBean.getName();
                    String description = mallHomeHeaderBaseBean.getDescription();
                    String icoUrl = mallHomeHeaderBaseBean.getIcoUrl();

                    // Copied into final locals so each tile's click listener captures the values
                    // of its own item, not the loop's last one.
                    final String childType = mallHomeHeaderBaseBean.getChildType();
                    final String childJumpType = mallHomeHeaderBaseBean.getChildJumpType();
                    final String jumpBackType = mallHomeHeaderBaseBean.getJumpBackType();
                    final String jumpId = mallHomeHeaderBaseBean.getJumpId();
                    final String jumpLink = mallHomeHeaderBaseBean.getJumpLink();

                    // icoUrl may hold comma-separated URLs. For example, "a.png,b.png" gives
                    // icoUrlOne "a.png" and icoUrlTwo "b.png", while "a.png" alone leaves
                    // icoUrlTwo empty. Only tile three uses the second URL.
                    String icoUrlOne = "";
                    String icoUrlTwo = "";
                    if (ObjectUtils.isNotEmpty(icoUrl)) {
                        String[] icoUrls = icoUrl.split(",");
                        icoUrlOne = icoUrls[0];
                        if (icoUrls.length > 1) {
                            icoUrlTwo = icoUrls[1];
                        }
                    }
                    if (i == 0) {
                        firstTitle.setText(name);
                        firstDescription.setText(description);
                        ImageLoader.get().loadImage(firstProductImage, icoUrlOne);
                        firstLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第一个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 1) {
                        secondTitle.setText(name);
                        secondDescription.setText(description);
                        ImageLoader.get().loadImage(secondProductImage, icoUrlOne);
                        secondLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第二个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 2) {
                        // Tile three shows its name and two images, one per URL from icoUrl, and
                        // no description.
                        thirdTitle.setText(name);
                        ImageLoader.get().loadImage(thirdProductOne, icoUrlOne);
                        ImageLoader.get().loadImage(thirdProductTwo, icoUrlTwo);
                        thirdLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第三个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 3) {
                        fourTitle.setText(name);
                        fourDescription.setText(description);
                        ImageLoader.get().loadImage(fourProductImage, icoUrlOne);
                        fourLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第四个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 4) {
                        // Tile five shows the description as tips and loads no image; tile seven
                        // works the same way.
                        fiveTitle.setText(name);
                        fiveTips.setText(description);
                        fiveLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第五个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 5) {
                        sixTitle.setText(name);
                        sixDescription.setText(description);
                        ImageLoader.get().loadImage(sixProductImage, icoUrlOne);
                        sixLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第六个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    } else if (i == 6) {
                        sevenTitle.setText(name);
                        sevenTips.setText(description);
                        sevenLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //第七个
                                JumpUtils.jumpMall(MallIndexFirstFragment.this, childType, name, childJumpType
                                        , jumpBackType, jumpId, jumpLink);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindVideoList(final List<MallHomeHeaderBean.MallHemeHeaderVideoBaseBean> videoList) {
        try {
            if (ObjectUtils.isNotEmpty(videoList)) {
                // A new adapter is built over the given list on every bind, and each cell is
                // filled from the bean at its position.
                BaseRecyclerAdapter<MallHomeHeaderBean.MallHemeHeaderVideoBaseBean> videoAdapter = new BaseRecyclerAdapter<MallHomeHeaderBean.MallHemeHeaderVideoBaseBean>(videoList) {
                    @Override
                    protected void bindData(@NonNull RecyclerView.ViewHolder holder, int position, MallHomeHeaderBean.MallHemeHeaderVideoBaseBean mallHemeHeaderVideoBaseBean) {
                        // An empty bean leaves the recycled cell showing whatever it held before.
                        if (ObjectUtils.isNotEmpty(mallHemeHeaderVideoBaseBean)) {
                            LinearLayout linearLayout = holder.itemView.findViewById(R.id.mLlRootView);
                            AppCompatImageView productPicture = holder.itemView.findViewById(R.id.mIvProductPic);
                            SuperTextView viewCount = holder.itemView.findViewById(R.id.mSTVSpectator);
                            SuperTextView couponText = holder.itemView.findViewById(R.id.mSTVCoupon);
                            AppCompatImageView mallLogo = holder.itemView.findViewById(R.id.mMllLogo);
                            AppCompatTextView productTitle = holder.itemView.findViewById(R.id.mTvTitle);
                            AppCompatTextView endPrice = holder.itemView.findViewById(R.id.mTvFinalPrice);
                            AppCompatTextView originPrice = holder.itemView.findViewById(R.id.mTvProductPrice);
                            mallHemeHeaderVideoBaseBean.getItemId();
                            int catId = mallHemeHeaderVideoBaseBean.getCatId();
                            String itemtitle = mallHemeHeaderVideoBaseBean.getItemTitle();
                            // "100" is passed as the fallback for a missing rate total before it
                            // is formatted into the audience text.
                            String itemRateTotal = ConvertUtils.convertNullString("100", mallHemeHeaderVideoBaseBean.getRateTotal());
                            String audience = ConvertUtils.convertAudience(itemRateTotal, ResUtils.getString(R.string.product_video_had_audience));
                            String itemImg = ConvertUtils.convertImgUrl(mallHemeHeaderVideoBaseBean.getItemImg());
                            // Prices and the coupon amount use "0" as their fallback and pass
                            // through cutOutDataDecimal2 before being formatted into their string
                            // resources.
                            String itemPrice = ConvertUtils.convertNullString("0", mallHemeHeaderVideoBaseBean.getItemPrice());
                            String couponAmount = ConvertUtils.convertNullString("0", mallHemeHeaderVideoBaseBean.getCouponAmount());
                            String itemEndPrice = ConvertUtils.convertNullString("0", mallHemeHeaderVideoBaseBean.getItemDiscountPrice());
                            ImageLoader.get().loadImage(productPicture, itemImg);
                            productTitle.setText(itemtitle);
                            viewCount.setText(audience);
                            originPrice.setText(String.format(getString(R.string.item_price), ConvertUtils.cutOutDataDecimal2(itemPrice)));
                            endPrice.setText(String.format(getString(R.string.item_end_price), ConvertUtils.cutOutDataDecimal2(itemEndPrice)));
                            couponText.setText(String.format(getString(R.string.item_coupon_money), ConvertUtils.cutOutDataDecimal2(couponAmount)));
                            // Strikes through the original price, which sits next to the
                            // discounted end price.
                            ViewUtils.addStrikeLine(originPrice);
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //跳转视频播放页面
                                    List<ProductTbVideoBean> tbVideoList = ConvertUtils.convertProductTbVideoList(videoList);
                                    JumpUtils.jumpTbVideoByFragment(MallIndexFirstFragment.this, catId, videoList.size(), tbVideoList, position);
                                }
                            });
                        }
                    }

                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.adapter_item_video_product_show;
                    }
                };
                // Replaces any earlier adapter on the strip. An empty list skips this, so the old
                // adapter stays.
                videoRecyclerView.setAdapter(videoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The header is requested only for the first page and only when no header data is held;
        // later pages load products only.
        if (page == 1 && ObjectUtils.isEmpty(homeHeaderBean)) {

            requestHomeHeader();
        }
        // Called on every load with an empty category string, using the page and pageSize kept by
        // the base class.
        requestFooterList("", page, pageSize);
    }

    @SuppressLint("CheckResult")
    private void requestHomeHeader() {
        XHttpProxy.proxy(Api.IMall.class).getHomeHeader()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The result is bound directly and is not stored in homeHeaderBean.
                        bindHomeData((MallHomeHeaderBean) data);
                    }
                });
    }

    /**
     * 获取某一个条目的购物商品
     */
    @SuppressLint("CheckResult")
    private void requestFooterList(String categoryNum, int startPage, int pageSize) {
        XHttpProxy.proxy(Api.IMall.class).getHotSaleList(categoryNum, startPage, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Unchecked cast: the subscriber hands back an Object, which this code
                        // treats as the page's product list.
                        onFooterListLoaded((List<MallHomeFooterBean>) data);
                    }

                    protected void onFooterListLoaded(List<MallHomeFooterBean> list) {
                        // An empty first page shows no-more-data and stops there. A non-empty list
                        // replaces footerList; the page itself goes to handleData, so an empty later
                        // page ends the list.
                        if (page == 1 && ObjectUtils.isEmpty(list)) {
                            showNoMoreData();
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(list)) {
                            footerList = list;
                        }
                        handleData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Both steps run: the subscriber's own error handling first, then
                        // onLoadError with the exception message.
                        onLoadError(e.getMessage());
                    }
                });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Rethrows any Throwable unchanged through an unchecked generic cast, so checked exceptions
     * from the aspect are not wrapped (for the click listeners below).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Click listener of the more-video entry. onClick hands the click to SingleClickAspectJ, and
     * the real action sits in handleClick.
     */
    static class MoreVideoClickListener implements View.OnClickListener {
        /**
         * Static part describing onClick. The static block builds it once per class, and every
         * click's JoinPoint shares it.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        /**
         * Cached SingleClick annotation of onClick, looked up by reflection on the first click.
         */
        private static Annotation clickAnnotation;
        final MallIndexFirstFragment fragment;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MallIndexFirstFragment.java", MoreVideoClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$MoreVideoClickListener", "android.view.View", "v", "", "void"), 321);
        }

        MoreVideoClickListener(MallIndexFirstFragment fragment) {
            this.fragment = fragment;
        }

        static final void handleClick(MoreVideoClickListener listener, View v, JoinPoint joinPoint) {
            // The actual action: opens ProductTbVideoMoreFragment from the captured fragment.
            listener.fragment.openPage(ProductTbVideoMoreFragment.class);
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                // Each click builds a fresh JoinPoint carrying this listener and the clicked view.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
                Object[] closureArgs = {this, v, joinPoint};
                // The closure holds {listener, view, joinPoint}. MoreVideoClickClosure.run reads
                // them back by these indices, so the order here and there must match.
                ProceedingJoinPoint proceedingJoinPoint = new MoreVideoClickClosure(closureArgs).linkClosureAndJoinPoint(69648);
                // Read from the static cache; the reflective lookup below runs only while the
                // cache is still null.
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = MoreVideoClickListener.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                // The aspect decides whether to proceed. Proceeding calls the closure's run, which
                // calls handleClick, so a click the aspect does not pass on does nothing.
                aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Any Throwable, including a NoSuchMethodException from the reflective lookup, is
                // rethrown unchanged. Writing throw before the call lets the compiler see that
                // this branch ends.
                throw rethrow(throwable);
            }
        }
    }

    /**
     * Holds the click arguments so the aspect can proceed into MoreVideoClickListener.handleClick
     * later.
     */
    public static class MoreVideoClickClosure extends AroundClosure {
        public MoreVideoClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state is the array given to the constructor: index 0 is the listener, 1 the view and
            // 2 the joinPoint.
            Object[] state = this.state;
            MoreVideoClickListener.handleClick((MoreVideoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Runnable posted by loadBanners. It reads bannerView and bannerItems from the fragment when
     * it runs, not when it is created.
     */
    static class ShowBannersTask implements Runnable {
        final MallIndexFirstFragment fragment;

        ShowBannersTask(MallIndexFirstFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Sets the items, a white placeholder and the click listener, then starts scrolling.
            // Passing this task gives the listener its route back to the fragment.
            this.fragment.bannerView.setSource(this.fragment.bannerItems).setPlaceHolderDrawable(ResUtils.getDrawable(R.color.xui_config_color_white)).setOnItemClickListener(new BannerItemClickListener(this)).startScroll();
        }
    }

    /**
     * Banner item click listener, set by ShowBannersTask. The click goes through
     * SingleClickAspectJ before handleItemClick runs.
     */
    static class BannerItemClickListener implements BaseBanner.OnItemClickListener<BannerItem> {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final ShowBannersTask bannerTask;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MallIndexFirstFragment.java", BannerItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$BannerItemClickListener", "android.view.View:com.xuexiang.xui.widget.banner.widget.banner.BannerItem:int", "view:item:position", "", "void"), 369);
        }

        BannerItemClickListener(ShowBannersTask bannerTask) {
            this.bannerTask = bannerTask;
        }

        static final void handleItemClick(BannerItemClickListener listener, View view, BannerItem item, int position, JoinPoint joinPoint) {
            // A null or empty bannerBeans list makes a click do nothing.
            if (listener.bannerTask.fragment.bannerBeans != null && listener.bannerTask.fragment.bannerBeans.size() > 0) {
                // position is used directly as an index. This relies on bannerItems being built
                // from bannerBeans in the same order, with one item per bean.
                MallHomeHeaderBean.MallBannerBean bean = listener.bannerTask.fragment.bannerBeans.get(position);
                if (bean != null) {
                    String jsonStr = bean.getJumpTypeJson();
                    // A banner without jump JSON ignores the click.
                    if (ObjectUtils.isNotEmpty(jsonStr)) {
                        MallConvertBannerJumpJsonBean mallConvertBannerJumpJsonBean = JsonUtil.fromJson(jsonStr, MallConvertBannerJumpJsonBean.class);
                        // The parsed JSON bean supplies the child type, jump types, id and link,
                        // while the name passed to jumpMall is the banner bean's title.
                        JumpUtils.jumpMall(listener.bannerTask.fragment, mallConvertBannerJumpJsonBean.getChild_type(), bean.getTitle(), mallConvertBannerJumpJsonBean.getChild_jump_type(), mallConvertBannerJumpJsonBean.getJump_back_type(), mallConvertBannerJumpJsonBean.getJump_id(), mallConvertBannerJumpJsonBean.getJump_link());
                    }
                }
            }
        }

        @Override
        @SingleClick
        public void onItemClick(View view, BannerItem item, int position) {
            try {
                // The arguments are packed as an Object array with position boxed, as the
                // JoinPoint's args.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{view, item, Conversions.intObject(position)});
                SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
                // The closure order {listener, view, item, boxed position, joinPoint} must match
                // the indices read in BannerItemClickClosure.run.
                Object[] closureArgs = {this, view, item, Conversions.intObject(position), joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new BannerItemClickClosure(closureArgs).linkClosureAndJoinPoint(69648);
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    // Integer.TYPE selects the primitive int parameter, matching the onItemClick
                    // signature.
                    annotation = BannerItemClickListener.class.getDeclaredMethod("onItemClick", new Class[]{View.class, BannerItem.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    public static class BannerItemClickClosure extends AroundClosure {
        public BannerItemClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // intValue unboxes the position stored at index 3 back to the int that handleItemClick
            // expects.
            BannerItemClickListener.handleItemClick((BannerItemClickListener) state[0], (View) state[1], (BannerItem) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
            return null;
        }
    }

    /**
     * Runnable posted by loadRecommendImage. It keeps the bean so that the click listener it sets
     * can jump with it.
     */
    static class ShowRecommendImageTask implements Runnable {
        final MallIndexFirstFragment fragment;
        final MallHomeHeaderBean.MallHomeHeaderBaseBean bean;

        ShowRecommendImageTask(MallIndexFirstFragment fragment, MallHomeHeaderBean.MallHomeHeaderBaseBean bean) {
            this.fragment = fragment;
            this.bean = bean;
        }

        @Override
        public void run() {
            // The image load is skipped when the URL is empty, but the click listener below is
            // still set.
            if (ObjectUtils.isNotEmpty(this.bean.getIcoUrl())) {
                ImageLoader.get().loadImage(this.fragment.recommendImage, this.bean.getIcoUrl());
            }
            //点击今日人气推荐
            this.fragment.recommendImage.setOnClickListener(new RecommendImageClickListener(this));
        }
    }

    /**
     * Click listener for the recommend image. It jumps using the bean captured by the enclosing
     * ShowRecommendImageTask.
     */
    static class RecommendImageClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final ShowRecommendImageTask imageTask;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MallIndexFirstFragment.java", RecommendImageClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$RecommendImageClickListener", "android.view.View", "v", "", "void"), 459);
        }

        RecommendImageClickListener(ShowRecommendImageTask imageTask) {
            this.imageTask = imageTask;
        }

        static final void handleClick(RecommendImageClickListener listener, View v, JoinPoint joinPoint) {
            // Every jump argument comes from the bean captured when the task was posted, not from
            // later header data.
            JumpUtils.jumpMall(listener.imageTask.fragment, listener.imageTask.bean.getChildType(), listener.imageTask.bean.getName(), listener.imageTask.bean.getChildJumpType(), listener.imageTask.bean.getJumpBackType(), listener.imageTask.bean.getJumpId(), listener.imageTask.bean.getJumpLink());
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
                Object[] closureArgs = {this, v, joinPoint};
                // The closure holds {listener, view, joinPoint}, read back by these indices in
                // RecommendImageClickClosure.run.
                ProceedingJoinPoint proceedingJoinPoint = new RecommendImageClickClosure(closureArgs).linkClosureAndJoinPoint(69648);
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = RecommendImageClickListener.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                // When the aspect proceeds, the closure's run calls handleClick.
                aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    public static class RecommendImageClickClosure extends AroundClosure {
        public RecommendImageClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // Unpacks the three-element state and calls handleClick. run returns null because
            // onClick returns nothing.
            RecommendImageClickListener.handleClick((RecommendImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
