package com.calnovo.mall.constant;

/**
 * 事件标签
 */
public class EventTag {


}
