/*
 * Caches the current UserBean in a lazily created singleton and mirrors it as JSON under key_USER
 * through MMKVUtils. Every getter reads through getUser, which goes back to storage while the
 * cache is empty, and returns "" or 0 when there is no user. Single-property setters change the
 * cached bean and then save the whole bean again through setUser; most of them skip the write when
 * the value is unchanged.
 */
package com.calnovo.mall.manager;

import com.calnovo.mall.model.user.UserBean;
import com.calnovo.mall.utils.MMKVUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

public class UserManager {

    private static UserManager instance;

    private UserBean userBean;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void setUser(UserBean userBean) {
        this.userBean = userBean;
        MMKVUtils.put("key_USER", JsonUtil.toJson(userBean));
    }

    public UserBean getUser() {
        // While the cache is null, each call reads storage again; after clearUser the stored ""
        // keeps it null.
        if (ObjectUtils.isEmpty(userBean)) {
            String s = MMKVUtils.getString("key_USER", "");
            if (ObjectUtils.isNotEmpty(s)) {
                userBean = JsonUtil.fromJson(s, UserBean.class);
            }
        }
        return userBean;
    }

    /**
     * With no user, getTbRelationId returns "", so this is false.
     */
    public boolean hasTbRelationId() {
        return ObjectUtils.isNotEmpty(getTbRelationId());
    }

    /**
     * 获取性别
     */
    public String getGender() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getGender();
        } else {
            return "";
        }
    }

    /**
     * Returns 0 with no user, so a caller cannot tell a missing user from a stored age of 0.
     */
    public int getAge() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getAge();
        } else {
            return 0;
        }
    }

    public String getInviteCode() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getInviteCode();
        } else {
            return "";
        }
    }

    /**
     * Needs a non-null argument and a stored user. With no user, getHeadImage returns "", so any
     * non-empty value passes the check and the null bean throws on the next call. Passing the
     * current value skips the write.
     */
    public void setHeadImage(String headImage) {
        if (!headImage.equals(getHeadImage())) {
            UserBean user = getUser();
            user.setHeadImage(headImage);
            setUser(user);
        }
    }

    public String getHeadImage() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getHeadImage();
        } else {
            return "";
        }
    }

    /**
     * Same preconditions as setHeadImage: a non-null argument, and a stored user whenever the
     * value differs.
     */
    public void setNickName(String nickName) {
        if (!nickName.equals(getNickName())) {
            UserBean user = getUser();
            user.setNickName(nickName);
            setUser(user);
        }
    }

    public String getNickName() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getNickName();
        } else {
            return "";
        }
    }

    public String getMobile() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getMobile();
        } else {
            return "";
        }
    }

    public int getSetLoginPwd() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getSetLoginPwd();
        } else {
            return 0;
        }
    }

    /**
     * With no user, getSetPayPwd returns 0, so setSetPayPwd(0) does nothing, while setSetPayPwd(1)
     * reaches the null bean and throws.
     */
    public void setSetPayPwd(int setPayPwd) {
        if (setPayPwd != getSetPayPwd()) {
            UserBean user = getUser();
            user.setSetPayPwd(setPayPwd);
            setUser(user);
        }
    }

    public int getSetPayPwd() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getSetPayPwd();
        } else {
            return 0;
        }
    }

    /**
     * Same int comparison as setSetPayPwd, including the case where there is no user.
     */
    public void setIsIdent(int isIdent) {
        if (isIdent != getIsIdent()) {
            UserBean user = getUser();
            user.setIsIdent(isIdent);
            setUser(user);
        }
    }

    public int getIsIdent() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getIsIdent();
        } else {
            return 0;
        }
    }

    /**
     * Unlike the other setters, this writes whenever the argument is non-empty, even if unchanged.
     * It ignores null or "", so it cannot clear the value, and it needs a stored user.
     */
    public void setTbRelationId(String tbRelationId) {
        if (ObjectUtils.isNotEmpty(tbRelationId)) {
            UserBean user = getUser();
            user.setTbRelationId(tbRelationId);
            setUser(user);
        }
    }

    public String getTbRelationId() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getTbRelationId();
        } else {
            return "";
        }
    }

    public String getMid() {
        UserBean user = getUser();
        if (ObjectUtils.isNotEmpty(user)) {
            return user.getMid();
        } else {
            return "";
        }
    }

    /**
     * Writing "" instead of leaving the old JSON stops getUser from reloading the previous user.
     */
    public void clearUser() {
        userBean = null;
        MMKVUtils.put("key_USER", "");
    }
}
