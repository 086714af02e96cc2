// Stand-in for Alibaba Baichuan's OpenType (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType { Native }
