package com.calnovo.mall.model.product;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Product detail. Prices and volume are text (two-decimal yuan); shopType is e.g. "tm" or "tb".
 */
@Setter
@Getter
public class ProductDetailForMallBean {
    private List<String> imgUrls;
    private List<String> imgTextDetailList;
    private String itemTitle;
    private String itemPrice;
    private String itemDiscountPrice;
    private String volume;
    private String couponAmount;
    private String couponStartTime;
    private String couponEndTime;
    private String shopName;
    private String shopIco;
    private String shopType;
    private String transferUrl;
}
