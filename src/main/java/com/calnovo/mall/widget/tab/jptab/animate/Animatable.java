package com.calnovo.mall.widget.tab.jptab.animate;

import android.view.View;

/**
 * description:动画的处理信息、逻辑抽象层。
 * <p>
 * 可进行tab项的tab图标等的动效，如果需要自己实现动效逻辑，可实现此接口。
 * <p>
 */
public interface Animatable {

    /**
     * description:点击了底部的回调，可以在里面实现点击的动画。
     *
     * @param animateContainer 点击必须精准的某个View<br>
     * @param isCurrentIndex   是否是当前选中项
     */
    void onPressDown(View animateContainer, boolean isCurrentIndex);

    /**
     * description:点击了非底部的回调，可以在里面实现点击的动画。<br>
     * 一般是处于选中状态的tab，点击了别的才会触发
     *
     * @param animateContainer 点击必须精准的某个View<br>
     * @param isCurrentIndex   是否是当前选中项
     */
    void onTouchOut(View animateContainer, boolean isCurrentIndex);

    /**
     * description:选中状态改变，可以在里面实现选中项与非选中项变化的动画。<br>
     * 仅改变选中状态是，点击了非底部的回调，可以在里面实现点击的动画
     *
     * @param animateContainer 点击必须精准的某个View<br>
     * @param isCurrentIndex   是否是当前选中项
     */
    void onSelectChanged(View animateContainer, boolean isCurrentIndex);

    /**
     * desc:是否需要viewpager滑动偏移的回调
     *
     * @return ture-viewpager滑动时需要实现动画
     */
    boolean isNeedPageAnimate();

    /**
     * description:页面滑动事件，可以在里面实现跟随viewpager滑动的动效。需要isNeedPageAnimate()返回true<br>
     * 可以应用于viewpager滑动的过程式动画。
     *
     * @param animateContainer 染色的view
     * @param positionOffset   位置偏移
     */
    void onPageAnimate(View animateContainer, float positionOffset);
}
