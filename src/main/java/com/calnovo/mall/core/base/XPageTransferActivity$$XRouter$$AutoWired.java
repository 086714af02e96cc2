/*
 * Injector that XRouter runs for XPageTransferActivity; it copies the launching intent's
 * "pageName" extra into the activity's pageName field.
 */
package com.calnovo.mall.core.base;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class XPageTransferActivity$$XRouter$$AutoWired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        XPageTransferActivity substitute = (XPageTransferActivity) target;
        substitute.pageName = substitute.getIntent().getStringExtra("pageName");

    }
}
