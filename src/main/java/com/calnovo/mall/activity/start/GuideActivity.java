/*
 * Guide screen built on the XUI guide base class. The base class asks getGuideResourceList for the
 * pages, which come from createGuidePages. When the guide is left, it asks getSkipClass for the
 * target screen. At that point the first-launch flag is stored as false and the main screen is
 * returned.
 */
package com.calnovo.mall.activity.start;

import android.app.Activity;

import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.utils.MMKVUtils;
import com.xuexiang.xui.widget.activity.BaseGuideActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 欢迎界面（引导页）
 *
 */
public class GuideActivity extends BaseGuideActivity implements CancelAdapt{

    /**
     * 获取引导页页面数据集合
     *
     * @return 引导页页面集合
     */
    @Override
    protected List<Object> getGuideResourceList() {
        return createGuidePages();
    }

    /**
     * 记录已不是首次启动，并返回要跳转的页面
     *
     * @return 要跳转页面
     */
    @Override
    protected Class<? extends Activity> getSkipClass() {
        // The flag is written before the class is returned, so later launches from the splash
        // screen go straight to the main screen and do not come back here.
        MMKVUtils.put("key_first_launch", false);
        return MainActivity.class;
    }

    /**
     * 初始化滚动页面数据
     *
     * @return 页面集合
     */
    private List<Object> createGuidePages() {
        List<Object> pages = new ArrayList<>();

        return pages;
    }

}
