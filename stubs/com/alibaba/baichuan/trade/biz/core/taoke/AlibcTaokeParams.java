// Stand-in for Alibaba Baichuan's AlibcTaokeParams (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.HashMap;
import java.util.Map;

public class AlibcTaokeParams {
    public String pid, unionId, subPid, adzoneid;
    public Map<String, String> extraParams = new HashMap<>();

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setAdzoneid(String adzoneid) { this.adzoneid = adzoneid; }
}
