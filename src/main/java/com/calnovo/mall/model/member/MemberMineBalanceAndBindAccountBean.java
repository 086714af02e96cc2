package com.calnovo.mall.model.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Balance and bound withdraw accounts. defaultType: 1 Alipay, 2 WeChat, 3 bank card. Amounts are
 * yuan as text.
 */
@Setter
@Getter
public class MemberMineBalanceAndBindAccountBean {
    private int defaultType;
    private String totalAmount;
    private String handFee;
    private AccountInfoBean aliPay;
    private AccountInfoBean wx;
    private AccountInfoBean bankCard;

    @Setter
    @Getter
    public static class AccountInfoBean implements Serializable {
        private String id;
        private String payeeAccountName;
        private String payeeAccountNo;
        private String bankName;
        private String bankCode;
        private String bankLogo;
    }
}
