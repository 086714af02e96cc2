/*
 * Map status listener that acts only when a pan or zoom finishes. It copies the cached last fix,
 * swaps in the new screen-center coordinates and saves that as the screen-center cache, which it
 * shares with LocationImpl. It calls transformationPoint unless the center moved less than 10
 * meters from the previously cached center.
 */
package com.calnovo.mall.impl;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.calnovo.mall.utils.MMKVUtils;
import com.calnovo.mall.utils.location.LocationBean;
import com.calnovo.mall.utils.location.LocationMapViewUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

public class LocationMapStatusChangeImpl implements BaiduMap.OnMapStatusChangeListener {

    private BaiduMap baiduMap;
    private boolean changed = false;

    public LocationMapStatusChangeImpl(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus == null) return;
        //更新中心的点信息
        double latitude = mapStatus.target.latitude;
        double longitude = mapStatus.target.longitude;
        //判断移动的距离有多远
        boolean lengthFlag = true;
        // With no cached fix, the center cache is not updated and lengthFlag stays true, so
        // transformationPoint runs after every move.
        String cacheLocationJson = MMKVUtils.getString("key_last_location", "");
        if (ObjectUtils.isNotEmpty(cacheLocationJson)) {
            // Starting from the last fix keeps its radius, direction and zoom, and only the
            // coordinates are replaced.
            LocationBean lastLocation = JsonUtil.fromJson(cacheLocationJson, LocationBean.class);
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            String centerCacheJson = MMKVUtils.getString("key_screen_center_location", "");
            // With no center cache yet, no distance is measured and the transform always runs.
            if (ObjectUtils.isNotEmpty(centerCacheJson)) {
                LocationBean oldCenter = JsonUtil.fromJson(centerCacheJson, LocationBean.class);
                LatLng pt1 = new LatLng(oldCenter.getLatitude(), oldCenter.getLongitude());
                LatLng pt2 = new LatLng(latitude, longitude);
                double distance = DistanceUtil.getDistance(pt1, pt2);
                // DistanceUtil gives meters; a 6 m drag skips the transform, and a drag of exactly
                // 10 m runs it. The center cache is rewritten either way, so several small drags
                // are each measured from the latest center, not from where the last transform ran.
                if (distance < 10) {
                    lengthFlag = false;
                }
            }
            MMKVUtils.put("key_screen_center_location", JsonUtil.toJson(lastLocation));
        }
        //移动不少于10米时，重新转换中心点
        if (lengthFlag) {
            LocationMapViewUtils.transformationPoint();
        }

    }

}
