package com.calnovo.mall.model.product;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of asset mall/mall_{tb,jd,pdd}_tab.json; titleName is sent as the product list's tag
 * name.
 */
@Setter
@Getter
public class ProductForMallTabBean implements Serializable {
    private String titleName;
}
