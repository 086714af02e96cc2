package com.xuexiang.xrouter.facade.template;

// Stand-in for XRouter's ISyringe (the real library is not served): fills a target's @AutoWired fields.
public interface ISyringe {
    void inject(Object target);
}
