/*
 * Hosts the main screen: a ViewPager of three fragments driven by a JPTabBar with two regular tabs
 * plus a separate middle view. The field currentTab holds a ViewPager page index, not a tab index:
 * tab 0 shows page 0, the middle view shows page 1, and tab 1 shows page 2. A tab click, a
 * middle-view click, a new intent and first setup each set currentTab where needed and then call
 * selectTab, which syncs the middle view's selected state and moves the pager without animation.
 * Back presses go through a two-press exit check.
 */
package com.calnovo.mall.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.fragment.home.CircleIndexFragment;
import com.calnovo.mall.fragment.home.HomeFragment;
import com.calnovo.mall.fragment.home.MineFragment;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.sdkinit.TencentInit;
import com.calnovo.mall.widget.tab.jptab.JPTabBar;
import com.calnovo.mall.widget.tab.jptab.OnTabSelectListener;
import com.calnovo.mall.widget.tab.jptab.anno.NorIcons;
import com.calnovo.mall.widget.tab.jptab.anno.SeleIcons;
import com.calnovo.mall.widget.tab.jptab.anno.Titles;
import com.calnovo.mall.widget.viewpager.CustomViewPager;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.Arrays;

/**
 * 程序主页面
 */
public class MainActivity extends BaseActivity implements OnTabSelectListener, ClickUtils.OnClick2ExitListener {

    /**
     * The three annotated arrays hold two entries each, one per regular tab, and the middle view
     * is not among them. Titles are resolved through ResUtils when the class is first loaded, so
     * resources must already be reachable then.
     */
    @Titles
    private static final String[] tabTitles = {ResUtils.getString(R.string.menu_circle), ResUtils.getString(R.string.menu_mine)};
    @NorIcons
    private static final int[] normalIcons = {R.drawable.ic_circle_normal, R.drawable.ic_mine_normal};
    @SeleIcons
    private static final int[] selectedIcons = {R.drawable.ic_circle_selected, R.drawable.ic_mine_selected};

    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.mJpTabBar)
    JPTabBar mJpTabBar;

    private View middleView;

    /**
     * Pages in pager order are 0 circle, 1 home and 2 mine, and currentTab and selectTab use the
     * same indexes.
     */
    private BaseFragment[] fragments;

    /**
     * 当前tab
     */
    private int currentTab = 1;

    //=============onNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see it, while the tab state is kept
        // and only re-applied.
        setIntent(intent);
        //重新选择到当前tab
        selectTab(currentTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        initTabs();
        // The upgrade check is only scheduled here. Because currentTab starts at 1, the next call
        // shows the home page on first start.
        checkUpgradeDelayed();
        selectTab(currentTab);
    }


    /**
     * 初始化Tabs
     */
    private void initTabs() {
        // The null check stops the fragments and adapter from being created twice if initViews
        // runs again.
        if (fragments == null) {
            //通过注解的方式获取对应的tabBar和图标，不需要iconfont
            fragments = new BaseFragment[]{new CircleIndexFragment(), new HomeFragment(), new MineFragment()};
            mViewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), Arrays.asList(fragments)));
            // A limit equal to the page count (3) keeps every page's fragment attached while
            // switching.
            mViewPager.setOffscreenPageLimit(fragments.length);
            // getMiddleView may return null, so the click listener is attached only when the view
            // exists.
            middleView = mJpTabBar.getMiddleView();
            if (middleView != null) {
                //初始化点中效果
                middleView.setOnClickListener(this::onMiddleViewClick);
            }

            mJpTabBar.setGradientEnable(false);
            mJpTabBar.setPageAnimateEnable(false);
            mJpTabBar.setTabTypeFace(XUI.getDefaultTypeface());
            mJpTabBar.setTabTypeFace(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mJpTabBar.setTabListener(this);
        }
    }


    /**
     * 选择中间View
     */
    private void onMiddleViewClick(View view) {
        // Clicking the middle view while page 1 is already current does nothing.
        if (currentTab != 1) {
            currentTab = 1;
            selectTab(this.currentTab);
        }
    }


    /**
     * 选择tab
     */
    private void selectTab(int position) {
        switch (position) {
            case 1:
                // Page 1 has no regular tab of its own, so the middle view is marked selected and
                // the regular tabs' highlight is cleared.
                if (!middleView.isSelected()) {
                    middleView.setSelected(true);
                }
                //取消tab选择
                mJpTabBar.cancelSelectTab(false);
                mViewPager.setCurrentItem(1, false);
                break;
            case 2:
                if (middleView.isSelected()) {
                    middleView.setSelected(false);
                }
                mViewPager.setCurrentItem(2, false);
                break;
            // Any other value, including 0, falls back to page 0.
            default:
                if (middleView.isSelected()) {
                    middleView.setSelected(false);
                }
                mViewPager.setCurrentItem(0, false);
                break;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkUpgradeDelayed() {
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                TencentInit.checkUpgrade();
            }
        }, 1000);
    }

    /**
     * Example: tapping the mine tab gives index 1, so currentTab becomes 2 and selectTab deselects
     * the middle view and shows MineFragment. Index 0 stays 0.
     */
    @Override
    public void onTabSelect(int index) {
        //tab栏的第二个tab对应ViewPager的第三页
        currentTab = (index == 1 ? 2 : index);
        selectTab(currentTab);
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returns false for every index, so no tab selection is treated as intercepted.
        return false;
    }


    //============================双击返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This activity is the listener. A second press within the 2000 ms window reaches onExit;
        // otherwise onRetry shows the press-again toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回键 判断是否退出应用
            ClickUtils.exitBy2Click(2000, this);
            // Back is handled here, so the default back action never finishes the activity
            // directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSlideBackEnabled() {
        // Swipe-to-go-back is turned off for the main screen.
        return false;
    }

    @Override
    public void onRetry() {
        ToastUtil.showShort("再按一次退出程序");
    }

    @Override
    public void onExit() {
        // Exits the whole application through XUtil, not just this activity.
        XUtil.exitApp();
    }
}
