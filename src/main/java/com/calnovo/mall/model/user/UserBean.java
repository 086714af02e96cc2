/*
 * Holds a user's profile and account flags as a Serializable set of fields with plain accessors
 * and no logic. Text fields read null and int fields read 0 until set; no value is validated, so
 * the formats of mobile, idNum or gender are whatever the caller supplies.
 */
package com.calnovo.mall.model.user;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String account;
    /**
     * age is stored directly as an int; nothing here derives it from idNum or keeps the two
     * consistent.
     */
    private int age;
    private String gender;
    private String headImage;
    private String idNum;
    private String inviteCode;
    /**
     * isIdent, setLoginPwd and setPayPwd are ints rather than booleans, so any int is accepted and
     * callers decide which values count as set.
     */
    private int isIdent;
    private String levelName;
    private int memberLevel;
    /**
     * mid is a String while parentMid is an int, so comparing one user's mid with another user's
     * parentMid needs a conversion.
     */
    private String mid;
    private String mobile;
    private String nickName;
    private int parentMid;
    private String realName;
    private int setLoginPwd;
    private int setPayPwd;
    /**
     * tbRelationId is stored as a string and is not checked or parsed here.
     */
    private String tbRelationId;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsIdent(int isIdent) {
        this.isIdent = isIdent;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentMid(int parentMid) {
        this.parentMid = parentMid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The accessors for setLoginPwd and setPayPwd follow the usual naming pattern, which yields
     * the doubled names setSetLoginPwd and getSetLoginPwd.
     */
    public void setSetLoginPwd(int setLoginPwd) {
        this.setLoginPwd = setLoginPwd;
    }

    public void setSetPayPwd(int setPayPwd) {
        this.setPayPwd = setPayPwd;
    }

    public void setTbRelationId(String tbRelationId) {
        this.tbRelationId = tbRelationId;
    }

    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsIdent() {
        return isIdent;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public int getParentMid() {
        return parentMid;
    }

    public String getRealName() {
        return realName;
    }

    public int getSetLoginPwd() {
        return setLoginPwd;
    }

    public int getSetPayPwd() {
        return setPayPwd;
    }

    public String getTbRelationId() {
        return tbRelationId;
    }
}
