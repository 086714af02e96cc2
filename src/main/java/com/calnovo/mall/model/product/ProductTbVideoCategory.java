package com.calnovo.mall.model.product;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of asset mall/mall_tb_video_tab.json: the video category id.
 */
@Setter
@Getter
public class ProductTbVideoCategory implements Serializable {
    private int catId;
}
