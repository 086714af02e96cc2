package com.calnovo.mall.model.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A withdrawal being confirmed on the pay keyboard: id is the chosen account's id, settType the
 * withdraw type (1 Alipay, 2 WeChat, 3 bank card).
 */
@Setter
@Getter
public class MemberUploadWithdrawBean implements Serializable {
    private String id;
    private String settAmount;
    private String handFee;
    private int settType;
    private String payeeAccountName;
    private String payeeAccountNo;
    private String bankCode;
    private String bankName;
}
