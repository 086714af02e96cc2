package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

/**
 * A bound withdraw account in the account list. cardType: 1 Alipay, 2 WeChat, 3 bank card;
 * defaultNo "Y" marks the default of its type.
 */
@Setter
@Getter
public class MemberAccountBean {
    private String id;
    private int cardType;
    private String payeeAccountName;
    private String payeeAccountNo;
    private String bankName;
    private String bankCode;
    private String bankLogo;
    private String defaultNo;
}
