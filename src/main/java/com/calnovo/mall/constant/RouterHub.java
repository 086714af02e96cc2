package com.calnovo.mall.constant;

/**
 * 模块路由相关页面
 */
public interface RouterHub {
}
