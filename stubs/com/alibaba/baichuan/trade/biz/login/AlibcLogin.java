// Stand-in for Alibaba Baichuan's AlibcLogin (plain stand-in: no Taobao client is here). Sign-in
// fails unless a test has named a Taobao user with presetUser; logout always succeeds. Callbacks
// come on the main looper.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String presetOpenId, presetNick, openId, nick;

    public static AlibcLogin getInstance() { return INSTANCE; }

    public void presetUser(String openId, String nick) {
        presetOpenId = openId;
        presetNick = nick;
    }

    public void showLogin(AlibcLoginCallback callback) {
        handler.post(() -> {
            if (presetOpenId == null) {
                callback.onFailure(-1, "未安装淘宝客户端");
                return;
            }
            openId = presetOpenId;
            nick = presetNick;
            callback.onSuccess(0, openId, nick);
        });
    }

    public void logout(AlibcLoginCallback callback) {
        handler.post(() -> {
            String old = openId, oldNick = nick;
            openId = nick = null;
            callback.onSuccess(0, old, oldNick);
        });
    }
}
