package com.calnovo.mall.model.subscription;

import lombok.Getter;
import lombok.Setter;

/**
 * A subscription product: id, unit price in yuan as text, picture, name and summary, and the
 * account a bank transfer pays to.
 */
@Setter
@Getter
public class SubscriptionInfoBean {
    private int id;
    private String price;
    private String picUrl;
    private String shopName;
    private String summary;
    private String accountName;
    private String bankName;
    private String bankAccount;
}
