/*
 * Casts a successful response to a list of MallHomeTabBean and passes it to handleTabs, which does
 * nothing unless overridden.
 */
package com.calnovo.mall.fragment.mall;

import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.mall.MallHomeTabBean;

import java.util.List;

class MallIndexTabSubscriber extends TipRequestSubscriber {
    @Override
    protected void onSuccess(Object data) {
        handleTabs((List<MallHomeTabBean>) data);
    }

    protected void handleTabs(List<MallHomeTabBean> beans) {
    }
}
