/*
 * Holds one bound bank account: bank code, name and logo, card type, payee number and name,
 * default flag and ids. Lombok generates every getter and setter.
 */
package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MemberBindAccountBean {

    /**
     * bankCode : CIB
     * defaultNo : Y
     * cardType : 0
     * bankName : 兴业银行
     * bankLogo : logo.png
     */

    private String bankCode;
    private String payeeAccountNo;
    private String defaultNo;
    private String payeeAccountName;
    private int cardType;
    private String bankName;
    private String id;
    private String bankLogo;
    private String userId;
}
