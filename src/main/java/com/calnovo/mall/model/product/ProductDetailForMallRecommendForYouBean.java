package com.calnovo.mall.model.product;

/**
 * 猜你喜欢电商的对象实体
 */

public class ProductDetailForMallRecommendForYouBean {
}
