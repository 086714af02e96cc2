package com.calnovo.mall.constant;

/**
 * MMKV存储用的标识常量字段
 */
public interface MMkvTag {
}
