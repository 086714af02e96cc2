// Stand-in for Alibaba Baichuan's AlibcFailModeType (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType { AlibcNativeFailModeJumpH5 }
