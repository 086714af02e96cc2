// Stand-in for Alibaba Baichuan's login callback (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String userNick);
    void onFailure(int code, String msg);
}
