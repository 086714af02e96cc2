package com.calnovo.mall.model.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A receiving address; the names match the insertAddress/updateAddress parameters. defaultAdd 0
 * marks the default address.
 */
@Setter
@Getter
public class MemberAddressInfoBean implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String addressDetail;
    private int defaultAdd;
}
