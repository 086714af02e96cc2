/*
 * Wraps one location client. start replaces any running client with a new one on the application
 * context, registers the listener and starts it; stop halts the client and drops it.
 */
package com.calnovo.mall.utils.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.xuexiang.xutil.XUtil;

/**
 * 百度定位：start 开始定位（结果交给 listener），get().stop() 结束
 */
public final class LocationUtils {

    private static final LocationUtils INSTANCE = new LocationUtils();
    private LocationClient client;

    private LocationUtils() {
    }

    public static LocationUtils get() {
        return INSTANCE;
    }

    public static void start(BDAbstractLocationListener listener) {
        // Stopping first means a second start never leaves two clients delivering to different
        // listeners.
        INSTANCE.stop();
        INSTANCE.client = new LocationClient(XUtil.getContext());
        INSTANCE.client.registerLocationListener(listener);
        INSTANCE.client.start();
    }

    public void stop() {
        if (client != null) {
            client.stop();
            client = null;
        }
    }
}
