package com.calnovo.mall.widget.tab.jptab;

/**
 * desc:点击图标消失的回调
 */

public interface BadgeDismissListener {
    /**
     * desc:消失回调接口
     *
     * @param position 消失的位置
     */
    void onDismiss(int position);

}
