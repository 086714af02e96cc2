// Stand-in for Alibaba Baichuan's AlibcShowParams (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/**
 * Each setter only stores its argument in a public field.
 */
public class AlibcShowParams {
    public OpenType openType;
    public String clientType, backUrl;
    public AlibcFailModeType failMode;

    public void setOpenType(OpenType openType) { this.openType = openType; }
    public void setClientType(String clientType) { this.clientType = clientType; }
    public void setBackUrl(String backUrl) { this.backUrl = backUrl; }
    public void setNativeOpenFailedMode(AlibcFailModeType mode) { failMode = mode; }
}
