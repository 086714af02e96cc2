package com.xuexiang.xrouter.facade.service;

// Stand-in for XRouter's SerializationService (the real library is not served): turns objects into
// JSON for page arguments; the app gives its implementation to XRouter.init.
public interface SerializationService {
    String object2Json(Object instance);
}
