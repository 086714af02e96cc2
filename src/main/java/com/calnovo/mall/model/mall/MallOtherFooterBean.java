/*
 * Plain holder of eight string fields with bare getters and setters; unlike MallHomeFooterBean it
 * uses camelCase names, and every value stays null until set.
 */
package com.calnovo.mall.model.mall;

public class MallOtherFooterBean {
    private String volume;

    private String itemId;

    private String itemImg;

    private String couponAmount;

    private String itemTitle;

    /**
     * Stored independently of itemPrice and couponAmount; no setter here recomputes one value from
     * the others.
     */
    private String itemDiscountPrice;

    private String itemPrice;

    private String itemDesc;

    /**
     * Setters keep the given reference, including null or an empty string, without any check.
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemDiscountPrice(String itemDiscountPrice) {
        this.itemDiscountPrice = itemDiscountPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getVolume() {
        return volume;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemDiscountPrice() {
        return itemDiscountPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemDesc() {
        return itemDesc;
    }
}
