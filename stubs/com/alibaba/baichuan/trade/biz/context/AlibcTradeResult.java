// Stand-in for Alibaba Baichuan's trade result (plain stand-in: no Taobao client is here, so no
// trade ever succeeds).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
