package com.calnovo.mall.model.mall;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of asset mall/mall_index_tab.json; titleName is sent as the product list's tag name.
 */
@Setter
@Getter
public class MallHomeTabBean implements Serializable {
    private String titleName;
}
