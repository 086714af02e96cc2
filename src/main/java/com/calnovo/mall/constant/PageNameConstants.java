package com.calnovo.mall.constant;

/**
 * 页面名称
 */
public interface PageNameConstants {
}
