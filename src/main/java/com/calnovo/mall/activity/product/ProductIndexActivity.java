package com.calnovo.mall.activity.product;

import android.os.Bundle;

import com.calnovo.mall.core.base.BaseActivity;
import com.calnovo.mall.fragment.product.ProductIndexFragment;
import com.xuexiang.xrouter.annotation.Router;

@Router(path = "/product/ProductIndexActivity")
public class ProductIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ProductIndexFragment.class);
    }
}
