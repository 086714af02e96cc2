package com.calnovo.mall.fragment.member;

import com.calnovo.mall.core.http.subscriber.NoTipRequestSubscriber;
import com.calnovo.mall.model.base.ProvinceBean;

import java.util.List;

/**
 * onSuccess expects a list of ProvinceBean. A non-list response or a non-ProvinceBean element
 * throws ClassCastException.
 */
class MemberAddressEditFragment$2 extends NoTipRequestSubscriber {
    @Override
    protected void onSuccess(Object object) {
        processProvinces((List) object);
    }

    protected void processProvinces(List<ProvinceBean> provinces) {
        for (ProvinceBean pro : provinces) {
            pro.getPid();
        }
    }
}
