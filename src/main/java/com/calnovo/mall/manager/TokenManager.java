/*
 * Holds the login token in a lazily created singleton that caches a TokenBean in memory and
 * mirrors it as JSON under key_token through MMKVUtils. getToken reads storage only while the
 * cache is null. setToken writes both copies and passes the bean's user info to UserManager.
 * clearToken empties the token and the user together, so the two stores stay in step.
 */
package com.calnovo.mall.manager;

import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.utils.MMKVUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

public class TokenManager {

    private static TokenManager instance;

    private TokenBean tokenBean;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public TokenBean getToken() {
        if (tokenBean == null) {
            // clearToken stores an empty string, which the next check treats as no token, so the
            // cache stays null.
            String s = MMKVUtils.getString("key_token", "");
            if (ObjectUtils.isNotEmpty(s)) {
                tokenBean = JsonUtil.fromJson(s, TokenBean.class);
            }
        }
        return tokenBean;
    }

    public void setToken(TokenBean tokenBean) {
        this.tokenBean = tokenBean;
        MMKVUtils.put("key_token", JsonUtil.toJson(tokenBean));
        // Dereferences tokenBean, so a null argument throws here after the field and storage have
        // already been written.
        UserManager.getInstance().setUser(tokenBean.getUserInfo());
    }


    /**
     * Returns "" rather than null when nothing is cached or stored.
     */
    public String getAccessToken() {
        tokenBean = getToken();
        if (tokenBean != null) {
            return tokenBean.getAccess_token();
        }
        return "";
    }

    public void clearToken() {
        tokenBean = null;
        UserManager.getInstance().clearUser();
        MMKVUtils.put("key_token", "");
    }
}
