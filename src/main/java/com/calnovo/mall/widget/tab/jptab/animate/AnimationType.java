/*
 * Six named animation styles a tab can be set to use.
 */
package com.calnovo.mall.widget.tab.jptab.animate;

/**
 * desc: 动画类型
 */
public enum AnimationType {
    FLIP,
    ROTATE,
    SCALE,
    JUMP,
    SCALE2,
    NONE
}
