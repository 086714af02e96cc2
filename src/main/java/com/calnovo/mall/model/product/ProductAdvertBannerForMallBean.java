package com.calnovo.mall.model.product;

import lombok.Getter;
import lombok.Setter;

/**
 * A platform page banner: image url, title and jump JSON (read as MallConvertBannerJumpJsonBean).
 */
@Setter
@Getter
public class ProductAdvertBannerForMallBean {
    private String url;
    private String title;
    private String jumpTypeJson;
}
