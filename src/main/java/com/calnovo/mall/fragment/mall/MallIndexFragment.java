/*
 * Hosts the mall home screen: a top bar with back, search and order views above a tab strip bound
 * to a ViewPager. initData loads tab beans from a bundled JSON asset and tab labels from a string
 * array. The pager, built later by initViewPager, pairs these two by index: page 0 is a
 * MallIndexFirstFragment and each later page is a MallIndexOtherFragment given tabBeans.get(i).
 * Taps on the three top-bar views go through onViewClicked.
 */
package com.calnovo.mall.fragment.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.model.mall.MallHomeTabBean;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.assist.UpdateDataProvider;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;
import com.calnovo.mall.widget.tab.tablayout.WeTabSelectedListener;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.Arrays;
import java.util.List;

@Page(name = "商城首页", anim = CoreAnim.none)
public class MallIndexFragment extends BaseLazyFragment {
    @BindView(R.id.mTvBack)
    AppCompatImageView mTvBack;
    @BindView(R.id.mLlSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.mIvMineOrder)
    AppCompatImageView mIvMineOrder;
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mTabLayout)
    WeTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab labels. Their count sets the number of pages, the pager's offscreen limit and the titles
     * on the tab strip.
     */
    private String[] sortNames;
    /**
     * Page i reads entry i for every label index from 1 up, so this list needs at least as many
     * entries as sortNames; entry 0 is not read here.
     */
    private List<MallHomeTabBean> tabBeans;
    private int currentTabIndex = 0;
    /**
     * Built once. A non-null value means the pager and tab strip are already set up.
     */
    private BaseFragment[] pageFragments;

    @Override
    protected void initData() {
        super.initData();

        String json = ResourceUtils.readStringFromAssert("mall/mall_index_tab.json");
        // The TypeToken keeps the generic element type, so the JSON array parses into
        // MallHomeTabBean objects; the cast is unchecked.
        tabBeans = (List<MallHomeTabBean>) JsonUtil.fromJson(json, new TypeToken<List<MallHomeTabBean>>() {}.getType());

        sortNames = ResUtils.getStringArray(R.array.mall_sort);
    }

    @Override
    protected void initViews() {
        // isStatusBarEnabled returns false for this page, so the custom top bar is padded by the
        // status bar height.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);

        // Builds the pager after a 10 ms post on the tab layout rather than directly in initViews.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewPager();
            }
        }, 10);
    }

    private void initViewPager() {
        try {
            // This null check turns repeat calls into no-ops, so a second post cannot attach
            // another adapter or listener.
            if (pageFragments == null) {
                pageFragments = new BaseFragment[sortNames.length];
                for (int i = 0; i < sortNames.length; i++) {
                    BaseRefreshRVFragment fragment = null;
                    if (i == 0) {
                        fragment = MallIndexFirstFragment.newInstance();
                    } else {
                        fragment = MallIndexOtherFragment.newInstance(tabBeans.get(i));
                    }

                    pageFragments[i] = fragment;
                }
                FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), Arrays.asList(pageFragments));
                mViewPager.setAdapter(adapter);
                // With N labels the limit is N-1, so every page stays alive once created; with 5
                // labels, 4 are kept beside the visible one.
                mViewPager.setOffscreenPageLimit(sortNames.length - 1);
                mTabLayout.attachToViewPager(mViewPager, sortNames);
                mTabLayout.setTabSelectedListener(new WeTabSelectedListener() {
                    @Override
                    public void onPreTabSelected(View tab, int position) {

                    }

                    @Override
                    public void onTabSelected(View tab, int position) {
                        currentTabIndex = position;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_index;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initObservers() {
        UpdateDataProvider.updateMemberInfo(this);
    }

    @SingleClick
    @OnClick({R.id.mTvBack, R.id.mLlSearch, R.id.mIvMineOrder})
    public void onViewClicked(View view) {
        // Back pops this page. Search opens the search route for platform "tb" with an empty
        // keyword. The order icon opens the order page with a slide animation.
        switch (view.getId()) {
            case R.id.mTvBack:
                popToBack();
                break;
            case R.id.mLlSearch:
                JumpUtils.jumpMallSearchByRouter("tb", "");
                break;
            case R.id.mIvMineOrder:
                openPage("商城订单", null, CoreAnim.slide, true, true);
                break;
            default:
                break;
        }
    }
}
