/*
 * Records one withdrawal settlement: id, amount, fee, submit time, payee name and number, and an
 * int settlement type. Each field has a plain getter and setter pair. Every field is a String or
 * an int, so default Java serialization handles the class without extra code.
 */
package com.calnovo.mall.model.member;

import java.io.Serializable;

//	settId	String	提现ID
//	settAmount	String	委托结算金额，单位：分
//  createTime	String	提交时间
//  handFee	String	手续费，单位：分
//  payeeAccountName	String	收款账户对应的账户名
//  payeeAccountNo	String	收款账户的卡号
//  settType	int	结算类型
public class MemberWithdrawBean implements Serializable{


    /**
     * createTime : 2019-04-13 15:06:25
     * settAmount : 1
     * handFee : 1
     * settType : 0
     */

    private String createTime;
    private String settId;
    /**
     * Amounts stay as text in fen, so the sample settAmount "1" means 0.01 yuan, and any
     * arithmetic must parse the string first.
     */
    private String settAmount;
    private String handFee;
    private String payeeAccountName;
    private String payeeAccountNo;
    /**
     * settType is the only primitive field, so an unset value reads 0, the same as the sample's
     * settType 0.
     */
    private int settType;

    public String getSettId() {
        return settId;
    }

    public void setSettId(String settId) {
        this.settId = settId;
    }

    public String getSettAmount() {
        return settAmount;
    }

    public void setSettAmount(String settAmount) {
        this.settAmount = settAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandFee() {
        return handFee;
    }

    public void setHandFee(String handFee) {
        this.handFee = handFee;
    }

    public String getPayeeAccountName() {
        return payeeAccountName;
    }

    public void setPayeeAccountName(String payeeAccountName) {
        this.payeeAccountName = payeeAccountName;
    }

    public String getPayeeAccountNo() {
        return payeeAccountNo;
    }

    public void setPayeeAccountNo(String payeeAccountNo) {
        this.payeeAccountNo = payeeAccountNo;
    }

    public int getSettType() {
        return settType;
    }

    public void setSettType(int settType) {
        this.settType = settType;
    }
}
