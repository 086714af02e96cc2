/*
 * Holds the two values for one product id, originalUlandLink and tbkPwd, with plain accessors and
 * a toString that prints both.
 */
package com.calnovo.mall.model.product;

/**
 * 指定商品id的商品链接
 */

public class ProductLinkedForMallByIdBean {

    private String originalUlandLink;
    private String tbkPwd;

    public String getOriginalUlandLink() {
        return originalUlandLink;
    }

    public void setOriginalUlandLink(String originalUlandLink) {
        this.originalUlandLink = originalUlandLink;
    }

    public String getTbkPwd() {
        return tbkPwd;
    }

    public void setTbkPwd(String tbkPwd) {
        this.tbkPwd = tbkPwd;
    }

    @Override
    public String toString() {
        return "ProductLinkedForMallBean{" +
                "originalUlandLink='" + originalUlandLink + '\'' +
                ", tbkPwd='" + tbkPwd + '\'' +
                '}';
    }
}
