/*
 * Serialises route parameters to JSON strings for XRouter by calling JsonUtil.toJson.
 */
package com.calnovo.mall.core;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xutil.net.JsonUtil;

/**
 * 页面参数的json序列化（gson）
 */
public class JsonSerializationService implements SerializationService {

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJson(instance);
    }
}
