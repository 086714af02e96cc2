/*
 * Wraps a single UserBean, which stays null until setUserInfo is called.
 */
package com.calnovo.mall.model.user;

public class BindMobileBean {

    private UserBean userInfo;

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }
}
