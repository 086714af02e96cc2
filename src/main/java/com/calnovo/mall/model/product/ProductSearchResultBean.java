/*
 * Holds one product search hit in eight String fields, exposed through hand-written setters listed
 * first and getters after. None of these accessors checks or converts a value.
 */
package com.calnovo.mall.model.product;

public class ProductSearchResultBean {

    /**
     * couponAmount : 无券
     * itemDesc : 首页
     * itemDiscountPrice : 7
     * itemId : 584104018252
     * itemImg : https://gd3.alicdn.com/imgextra/i3/635262888/O1CN011fMOQy23FlDduOl_!!0-item_pic.jpg
     * itemPrice : 7.00
     * itemTitle : 好评旗舰家居保洁橡胶手套
     * volume : 7635
     */

    private String couponAmount;
    private String itemDesc;
    /**
     * The sample's itemDiscountPrice "7" and itemPrice "7.00" show the same amount in two formats,
     * so comparing them with equals gives false.
     */
    private String itemDiscountPrice;
    private String itemId;
    private String itemImg;
    private String itemPrice;
    private String itemTitle;
    /**
     * volume is text too, so sorting it as a string puts "10000" before "7635".
     */
    private String volume;

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    /**
     * The sample couponAmount is non-numeric text, so callers cannot assume this value parses as a
     * number, even though other samples hold digits.
     */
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
