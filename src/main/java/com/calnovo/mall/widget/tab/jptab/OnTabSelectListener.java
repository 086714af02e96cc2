package com.calnovo.mall.widget.tab.jptab;

/**
 * desc:导航tab选中监听器
 */

public interface OnTabSelectListener {
    /**
     * desc:选中tab
     *
     * @param position 选中的位置
     */
    void onTabSelect(int position);

    /**
     * desc:有新tab选中时，是否拦截本次选中事件
     *
     * @param position 即将选中的tab的位置
     * @return false-不拦截，true-拦截。
     */
    boolean onInterruptSelect(int position);
}
