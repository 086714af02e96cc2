package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

/**
 * Customer-service contact: company logo, name, address and phone.
 */
@Setter
@Getter
public class MemberContractServiceBean {
    private String companyImg;
    private String company;
    private String address;
    private String phone;
}
