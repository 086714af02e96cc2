// Stand-in for Alibaba Baichuan's page base (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getPerformancePageType();
}
