/*
 * Base for pages with a Baidu map. When isMapEnabled returns true, initPage finds the map view,
 * sets up the sensor, view style and my-location mark, and starts location updates into it.
 * Resume, pause and destroy are then forwarded to the map. By default the map is off and every map
 * step is skipped.
 */
package com.calnovo.mall.core.base;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.calnovo.mall.R;
import com.calnovo.mall.impl.LocationImpl;
import com.calnovo.mall.utils.location.LocationMapViewUtils;
import com.calnovo.mall.utils.location.LocationUtils;

/**
 * 百度地图Fragment基类
 *
 */

public abstract class BaseLocationFragment extends BaseClipBoardFragment {

    private MapView mapView = null;
    private BaiduMap baiduMap = null;


    /**
     * 初始化页面
     */
    @Override
    protected void initPage() {
        initMap();
    }

    /**
     * 初始化MapView
     */
    protected void initMap() {
        if (isMapEnabled()) {
            // A subclass that enables the map needs a MapView with id mMapView in its layout.
            mapView = (MapView) findViewById(R.id.mMapView);
            baiduMap = mapView.getMap();

            LocationMapViewUtils.initSensorInstance(baiduMap, getContext());
            LocationMapViewUtils.initMapView(mapView);
            LocationMapViewUtils.initMapViewStyle(baiduMap);
            LocationMapViewUtils.setLocationMark(baiduMap, MyLocationConfiguration.LocationMode.NORMAL, true, null, 0, 0);
            LocationUtils.start(new LocationImpl(baiduMap));
        }
    }

    @Override
    public void onResume() {
        // isMapEnabled must give the same answer for the whole life of the page, because mapView
        // is only set when it returned true in initMap.
        if (isMapEnabled()) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isMapEnabled()) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (isMapEnabled()) {
            LocationUtils.get().stop();
            LocationMapViewUtils.getSensorInstance().stop();
            baiduMap.setMyLocationEnabled(false);
            LocationMapViewUtils.onRecycle();
            mapView.onDestroy();
            baiduMap = null;
            mapView = null;
        }
        super.onDestroy();
    }

    protected boolean isMapEnabled() {
        return false;
    }
}
