/*
 * Describes one activity product: coupon amount and link, title, description, image, original and
 * discounted price, id and volume. All fields are Strings with Lombok accessors.
 */
package com.calnovo.mall.model.product;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ProductMallActivityBean {
    /**
     * couponAmount : 51
     * itemDesc : 回看刷~回看刷~，舞姿鲜活冻干，温柔抚慰伤感，这不是呵护宠物，而是收获治愈感。
     * itemDiscountPrice : 629.00
     * itemId : 26852138605
     * itemImg : http://img13.360buyimg.com/n1/s450x450_jfs/t1/24098/32/3671/361441/5bd0008bEe6305892/928b012f66711c5d.jpg
     * itemPrice : 659.00
     * itemTitle : Kerbimy可比米 猫条冻干 8支装
     * volume : 211
     */

    private String couponAmount;
    private String couponUrl;
    private String itemDesc;
    /**
     * Prices keep their text form, such as "629.00", so trailing zeros survive but any comparison
     * needs parsing first.
     */
    private String itemDiscountPrice;
    private String itemId;
    private String itemImg;
    private String itemPrice;
    private String itemTitle;
    private String volume;

}
