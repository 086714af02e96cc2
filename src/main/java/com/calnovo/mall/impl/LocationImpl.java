/*
 * Baidu location callback. For each fix it builds a LocationBean, stores the same JSON under both
 * the last-location and screen-center MMKV keys, draws the location on the map and moves the map
 * to it. It then stops LocationUtils.
 */
package com.calnovo.mall.impl;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.calnovo.mall.utils.MMKVUtils;
import com.calnovo.mall.utils.location.LocationBean;
import com.calnovo.mall.utils.location.LocationMapViewUtils;
import com.calnovo.mall.utils.location.LocationUtils;
import com.xuexiang.xutil.net.JsonUtil;

/**
 * 定位回调
 */
public class LocationImpl extends BDAbstractLocationListener {

    private BaiduMap baiduMap;

    public LocationImpl(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // With no fix or no map, nothing is cached or drawn and location keeps running, because
        // the stop call below is skipped.
        if (location == null || baiduMap == null) return;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float direction = location.getDirection();
        float radius = location.getRadius();
        //更新到缓存里面
        LocationBean bean = new LocationBean(latitude, longitude, radius, direction);
        // Writing one JSON to both keys makes the cached screen center equal the fix, which
        // LocationMapStatusChangeImpl then uses as its starting point for distance checks.
        String locationJson = JsonUtil.toJson(bean);
        //上一次定位缓存
        MMKVUtils.put("key_last_location", locationJson);
        //中心屏幕缓存
        MMKVUtils.put("key_screen_center_location", locationJson);
        //定位设置
        LocationMapViewUtils.showLocationMapView(baiduMap, location.getRadius(), location.getDirection(), location.getLatitude(), location.getLongitude());
        // The zoom comes from the bean itself, so the cached value and the map view agree.
        LocationMapViewUtils.initMapViewLocation(baiduMap, latitude, longitude, bean.getZoom());

        //关闭定位
        LocationUtils.get().stop();

    }

}
