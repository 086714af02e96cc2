/*
 * Builds a mall channel page with a banner carousel above a tab pager of ProductMenuChildFragment
 * pages. initArguments reads the channel and loads the tab titles and tab beans before initViews
 * creates one child per title. onLazyLoad then requests banners, and the result fills advertList
 * and bannerItems and starts the carousel through a task posted to the banner view. Clicks on the
 * back and search views, and on banner items, are each wrapped in a join point and a closure.
 * SingleClickAspectJ then decides whether handleViewClick or handleBannerClick runs.
 */
package com.calnovo.mall.fragment.product;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.mall.MallConvertBannerJumpJsonBean;
import com.calnovo.mall.model.product.ProductAdvertBannerForMallBean;
import com.calnovo.mall.model.product.ProductForMallTabBean;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.widget.banner.RadiusImageBanner;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.calnovo.mall.widget.tab.tablayout.WeTabSelectedListener;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商城商品菜单公共页面
 */
@Page(name = "商城商品菜单公共页面", anim = CoreAnim.slide)
public class ProductMenuFragment extends BaseLazyFragment {

    /**
     * Static join point for onViewClicked. It is built once in the static initializer and reused
     * by every Factory.makeJP call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The SingleClick annotation of onViewClicked, looked up by reflection on the first click and
     * cached here.
     */
    private static Annotation clickAnnotation;

    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mTvSearch)
    XUIAlphaTextView mTvSearch;
    @BindView(R.id.mLlSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.mTabLayout)
    WeTabLayout mTabLayout;
    @BindView(R.id.mRIBanner)
    RadiusImageBanner mRIBanner;
    @BindView(R.id.mIvHeader)
    AppCompatImageView mIvHeader;
    @BindView(R.id.mAppbarLayout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Filled together in loadTabConfig, where index i of the titles pairs with index i of the
     * beans. tabList therefore needs at least as many entries as tabTitles.
     */
    private String[] tabTitles;
    private List<ProductForMallTabBean> tabList;
    private String channel;
    /**
     * Grid span for the channel, also sent as the banner type in onLazyLoad: 2 for tb and tm, 3
     * for jd and 4 for pdd.
     */
    private int spanCount = 2;

    /**
     * Carousel items and their source beans, kept in the same order so a banner position finds its
     * bean.
     */
    List<BannerItem> bannerItems = new ArrayList<>();
    List<ProductAdvertBannerForMallBean> advertList = new ArrayList<>();

    private int placeholderColor = Color.RED;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProductMenuFragment.java", ProductMenuFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.product.ProductMenuFragment", "android.view.View", "view", "", "void"), 337);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists are dropped on destroy, and handleBannerClick checks advertList for null
        // before reading it.
        this.bannerItems = null;
        this.advertList = null;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            this.channel = args.getString("_flag");
        }
        // This must run before initViews, because initTabs reads the tabTitles and tabList loaded
        // here.
        this.loadTabConfig(this.channel);
    }

    @Override
    protected void initViews() {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(this.mLlTop);
        this.initTabs();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Both lists are rebuilt in the same order, so a banner position is also an index into
     * advertList. Nothing changes when ObjectUtils.isNotEmpty rejects the list.
     */
    private void showBanners(List<ProductAdvertBannerForMallBean> list) {
        try {
            if (ObjectUtils.isNotEmpty(list)) {
                advertList.clear();
                bannerItems.clear();
                // After the old contents are cleared, advertList refers to the incoming list
                // itself rather than a copy.
                advertList = list;
                BannerItem item = new BannerItem();
                for (ProductAdvertBannerForMallBean bean : list) {
                    if (item == null) {
                        item = new BannerItem();
                    }
                    // A missing URL becomes an empty string.
                    item.setImgUrl(ObjectUtils.isEmpty(bean.getUrl()) ? "" : bean.getUrl());
                    item.setTitle(bean.getTitle());
                    bannerItems.add(item);
                    // Clearing item after each add makes the next pass create a fresh BannerItem
                    // instead of changing the one already in the list.
                    item = null;
                }

                // Posting to the banner view defers the carousel setup to ShowBannersTask on the
                // UI thread.
                mRIBanner.post(new ShowBannersTask(this));
            }
        } catch (Exception e) {
            // Exceptions raised while building the items are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Set to the selected index each time a tab is selected.
     */
    private int currentTabIndex = 0;

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        // One child per title, each given the tab bean at the same index and this page's channel.
        BaseFragment[] fragments = new BaseFragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            fragments[i] = ProductMenuChildFragment.newInstance(tabList.get(i), this.channel);
        }
        FragmentAdapter<BaseFragment> commonTabFragmentPagerAdapter = new FragmentAdapter<>(getChildFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(commonTabFragmentPagerAdapter);
        // Keeps every tab page alive: with 4 tabs the limit is 3, so switching tabs never
        // recreates a child.
        mViewPager.setOffscreenPageLimit(tabTitles.length - 1);

        mTabLayout.attachToViewPager(mViewPager, tabTitles);
        mTabLayout.setTabSelectedListener(new WeTabSelectedListener() {

            @Override
            public void onTabSelected(View view, int index) {
                currentTabIndex = index;
            }

            @Override
            public void onPreTabSelected(View view, int index) {
            }

        });

    }

    /**
     * Position of the banner page last selected, written by BannerPageChangeListener.
     */
    int bannerIndex = 0;

    /**
     * 读取默认初始化TAB数组
     */
    private void loadTabConfig(String channel) {
        // The tb resources are the defaults. Any other channel, such as vip, gets the tb tabs and
        // leaves spanCount unchanged.
        int tabTitlesId = R.array.mall_tb_sort;
        String tabListPath = "mall/mall_tb_tab.json";
        if ("tb".equals(channel) || "tm".equals(channel)) {
            tabTitlesId = R.array.mall_tb_sort;
            tabListPath = "mall/mall_tb_tab.json";
            spanCount = 2;
        } else if ("jd".equals(channel)) {
            tabTitlesId = R.array.mall_jd_sort;
            tabListPath = "mall/mall_jd_tab.json";
            spanCount = 3;
        } else if ("pdd".equals(channel)) {
            tabTitlesId = R.array.mall_pdd_sort;
            tabListPath = "mall/mall_pdd_tab.json";
            spanCount = 4;
        }
        // Tab beans come from a JSON asset and the titles from a string array; for "jd" these are
        // mall/mall_jd_tab.json and R.array.mall_jd_sort.
        this.tabList = JsonUtil.fromJson(ResourceUtils.readStringFromAssert(tabListPath), new TypeToken<List<ProductForMallTabBean>>() {
        }.getType());
        this.tabTitles = ResUtils.getStringArray(tabTitlesId);
    }

    /**
     * The real click handling, reached only through OnViewClickedClosure once the SingleClick
     * aspect lets the call proceed.
     */
    static final void handleViewClick(ProductMenuFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mTvBack:
                fragment.popToBack();
                break;
            case R.id.mTvSearch:
            case R.id.mLlSearch:
                // tm searches as tb. The field itself is changed, so later clicks on this page
                // also use tb.
                if ("tm".equals(fragment.channel)) {
                    fragment.channel = "tb";
                }
                // Search opens with an empty keyword.
                JumpUtils.jumpMallSearchByRouter(fragment.channel, "");
                break;
            default:
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.mTvBack, R.id.mTvSearch, R.id.mLlSearch})
    public void onViewClicked(View view) {
        try {
            // The join point for this call, with this fragment as this and target and the view as
            // the argument.
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            // The order must match what OnViewClickedClosure.run reads: fragment, view,
            // join point.
            Object[] nowArgs = new Object[]{this, view, makeJP};
            ProceedingJoinPoint linkClosureAndJoinPoint = new OnViewClickedClosure(nowArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ProductMenuFragment.clickAnnotation;
            if (annotation == null) {
                annotation = ProductMenuFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class);
                ProductMenuFragment.clickAnnotation = annotation;
            }
            // The aspect receives the closure and the annotation and decides whether
            // handleViewClick runs.
            singleClickAspectJ.aroundJoinPoint(linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, passes on unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        // spanCount from loadTabConfig doubles as the banner type, so a jd page requests type 3.
        this.requestBanners(this.spanCount);
    }

    @SuppressLint("CheckResult")
    private void requestBanners(int type) {
        XHttpProxy.proxy(Api.IMall.class)
            .getAdvertBanners(type)
            .compose(RxLifecycle.with(this).bindToLifecycle())
            .subscribeWith(new TipProgressLoadingSubscriber() {
                @Override
                protected void onSuccess(Object data) {
                    List<ProductAdvertBannerForMallBean> items = (List<ProductAdvertBannerForMallBean>) data;
                    handleAdvertList(items);
                }

                protected void handleAdvertList(List<ProductAdvertBannerForMallBean> items) {
                    showBanners(items);
                }

            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_menu;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // return type only lets callers write throw.
        throw (T) throwable;
    }

    /**
     * Holds fragment, view and join point as state. run ignores its argument and reads them from
     * that state.
     */
    public static class OnViewClickedClosure  extends AroundClosure {

        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state ;
            ProductMenuFragment.handleViewClick((ProductMenuFragment)state[0] , (View)state[1] , (JoinPoint)state[2] );
            return null;
        }
    }

    /**
     * Reads bannerItems from the fragment at the moment it runs, not at the moment it was posted.
     */
    static class ShowBannersTask implements Runnable {

        final ProductMenuFragment fragment;

        ShowBannersTask(ProductMenuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Sets the source, a white placeholder and no looping for a single page, adds the
            // click and page listeners, then starts auto-scroll.
            fragment.mRIBanner.setSource(fragment.bannerItems)
                .setPlaceHolderDrawable(ResUtils.getDrawable(R.color.xui_config_color_white))
                .setIsOnePageLoop(false)
                .setOnItemClickListener(new BannerItemClickListener(this))
                .addOnPageChangeListener(new BannerPageChangeListener(this))
                .startScroll();
        }

    }

    static class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

        final ShowBannersTask parent;

        BannerPageChangeListener(ShowBannersTask parent) {
            this.parent = parent;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            parent.fragment.bannerIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Has its own static join point and annotation cache, set up the same way as the fragment's
     * but for onItemClick.
     */
    static class BannerItemClickListener implements BaseBanner.OnItemClickListener<BannerItem> {

        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;

        final ShowBannersTask parent;

        BannerItemClickListener(ShowBannersTask parent) {
            this.parent = parent;
        }

        static final void handleBannerClick(BannerItemClickListener selfParent, View view, BannerItem bannerItem, int position, JoinPoint joinpoint) {
            // Once advertList is null after onDestroy, or when it is empty, nothing happens.
            // Otherwise the position indexes advertList directly.
            if (selfParent.parent.fragment.advertList != null && selfParent.parent.fragment.advertList.size() > 0) {
                ProductAdvertBannerForMallBean bean = selfParent.parent.fragment.advertList.get(position);
                if (bean != null) {
                    String jumpTypeJson = bean.getJumpTypeJson();
                    // Only beans whose jump JSON passes ObjectUtils.isNotEmpty navigate. The title comes from
                    // the bean, and every other target field comes from the parsed JSON.
                    if (ObjectUtils.isNotEmpty(jumpTypeJson)) {
                        // Only the title comes from the bean; every other jump field is read from
                        // this parsed JSON.
                        MallConvertBannerJumpJsonBean convertBannerJumpJsonBean = JsonUtil.fromJson(jumpTypeJson, MallConvertBannerJumpJsonBean.class);
                        JumpUtils.jumpMall(selfParent.parent.fragment
                            , convertBannerJumpJsonBean.getChild_type()
                            , bean.getTitle()
                            , convertBannerJumpJsonBean.getChild_jump_type()
                            , convertBannerJumpJsonBean.getJump_back_type()
                            , convertBannerJumpJsonBean.getJump_id()
                            , convertBannerJumpJsonBean.getJump_link());
                    }
                }
            }
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("ProductMenuFragment.java", BannerItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.calnovo.mall.fragment.product.ProductMenuFragment$BannerItemClickListener", "android.view.View:com.xuexiang.xui.widget.banner.widget.banner.BannerItem:int", "view:item:position", "", "void"), 181);
        }

        static {
            BannerItemClickListener.initJoinPoints();
        }

        @SingleClick
        @Override
        public void onItemClick(View view, BannerItem item, int position) {
            try {
                // The int position is boxed for the join point arguments and again for the closure
                // state.
                JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, new Object[]{view, item, Conversions.intObject(position)});
                SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
                // This order is what BannerItemClickClosure.run reads: listener, view, item, boxed
                // position, join point.
                Object[] nowArgs = new Object[]{this, view, item, Conversions.intObject(position), makeJP};
                ProceedingJoinPoint linkClosureAndJoinPoint = new BannerItemClickClosure(nowArgs).linkClosureAndJoinPoint(69648);
                Annotation annotation = BannerItemClickListener.clickAnnotation;
                if (annotation == null) {
                    annotation = BannerItemClickListener.class.getDeclaredMethod("onItemClick", View.class, BannerItem.class, Integer.TYPE).getAnnotation(SingleClick.class);
                    BannerItemClickListener.clickAnnotation = annotation;
                }
                singleClickAspectJ.aroundJoinPoint(linkClosureAndJoinPoint, (SingleClick)annotation);
            }
            catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    public static class BannerItemClickClosure  extends AroundClosure {

        public BannerItemClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // state[3] is unboxed back to an int before handleBannerClick is called.
            BannerItemClickListener.handleBannerClick((BannerItemClickListener)state[0] , (View)state[1] , (BannerItem)state[2] , Conversions.intValue(state[3]) , (JoinPoint)state[4] );
            return null;
        }
    }
}
