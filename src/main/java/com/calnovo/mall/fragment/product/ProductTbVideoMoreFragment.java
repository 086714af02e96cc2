/*
 * Shows a titled page with a tab strip over a ViewPager, with one video-category grid per tab.
 * initArguments reads the category list from a bundled asset JSON file and the tab titles from a
 * string array. initViews then builds one child page per title, pairing title i with
 * categories.get(i). The number of titles sets the number of pages, so the JSON must hold at least
 * as many categories as there are titles, or get(i) throws.
 */
package com.calnovo.mall.fragment.product;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.model.product.ProductTbVideoCategory;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 商城淘视频列表
 *
 */
@Page(name = "商城淘视频", anim = CoreAnim.slide)
public class ProductTbVideoMoreFragment extends BaseLazyFragment {
    @BindView(R.id.mTabLayout)
    WeTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<ProductTbVideoCategory> categories;
    private String[] tabTitles;

    @Override
    protected TitleBar createTitleBar() {
        // The base class's title bar is reused and only retitled.
        return super.createTitleBar().setTitle(getString(R.string.tb_video));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        //读取本地tab文件json
        categories = JsonUtil.fromJson(ResourceUtils.readStringFromAssert("mall/mall_tb_video_tab.json"),
                new TypeToken<List<ProductTbVideoCategory>>() {
                }.getType());
        // These titles decide the tab count, not the JSON list's size.
        tabTitles = ResUtils.getStringArray(R.array.product_tb_video);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_tb_video_more;
    }

    @Override
    protected void initListeners() { }

    @Override
    protected void initViews() {
        setupViewPager();
    }

    private void setupViewPager() {
        // Each page receives its category through newInstance, which the child reads back in
        // initArguments.
        BaseFragment[] fragments = new BaseFragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            fragments[i] = ProductTbVideoMoreChildFragment.newInstance(categories.get(i));
        }
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(adapter);
        // With a limit of one less than the page count, every page stays alive. For example, 4
        // tabs give a limit of 3, so switching tabs never recreates a page or repeats its first
        // load.
        mViewPager.setOffscreenPageLimit(tabTitles.length - 1);
        // The strip takes its labels from tabTitles in page order, so title i labels page i.
        mTabLayout.attachToViewPager(mViewPager, tabTitles);
    }
}
