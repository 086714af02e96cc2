/*
 * Casts a successful result to a list of tab beans and hands it to handleTabList, which does
 * nothing unless a subclass overrides it; failures are left to TipProgressLoadingSubscriber.
 */
package com.calnovo.mall.fragment.product;

import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.product.ProductForMallTabBean;

import java.util.List;

class TabConfigSubscriber extends TipProgressLoadingSubscriber {
    @Override
    protected void onSuccess(Object data) {
        List<ProductForMallTabBean> items = (List<ProductForMallTabBean>) data;
        handleTabList(items);
    }

    protected void handleTabList(List<ProductForMallTabBean> items) {
    }

}
