/*
 * Static helpers that set up a Baidu map view, restore its camera to a saved position, draw the
 * user's location dot and pin a marker to the screen point at the centre of the map. initMapView
 * sets the view's controls and gestures, and initMapViewStyle turns on the location layer and adds
 * the centre marker once the map has loaded. initSensorInstance feeds compass headings into
 * showLocationMapView, and transformationPoint bounces the marker. The marker, its screen point,
 * its bitmap and the orientation listener are shared static state, and onRecycle releases it so
 * that a later map can set everything up again.
 */
package com.calnovo.mall.utils.location;

import android.content.Context;
import android.graphics.Point;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.calnovo.mall.R;
import com.calnovo.mall.impl.LocationMapStatusChangeImpl;
import com.calnovo.mall.utils.MMKVUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

public class LocationMapViewUtils {

    /**
     * Created lazily by initSensorInstance and shared by every map, so getSensorInstance returns
     * null until that method has run.
     */
    private static MyOrientationListener mMyOrientationListener;

    /**
     * Acts as the guard in addPointMark: no marker is added while this is non-null, and onRecycle
     * nulls it so the next loaded map can add one.
     */
    private static Marker mMarker;
    /**
     * Screen pixel where the marker was fixed; transformationPoint uses it as the start and end of
     * the bounce.
     */
    private static Point mPoint;

    /**
     * Kept so that onRecycle can recycle the icon bitmap.
     */
    private static BitmapDescriptor mBitmap;


    public static MapView initMapView(MapView mapView) {

        // A null view is returned unchanged with no settings applied.
        if (mapView != null) {
            final BaiduMap map = mapView.getMap();
            mapView.showScaleControl(false);
            mapView.showZoomControls(false);
            //最大和最小级别
            map.setMaxAndMinZoomLevel(20, 16);
            //获取地图UI管理实例：
            UiSettings uiSettings = map.getUiSettings();
            //设置是否显示指南针，默认为true
            uiSettings.setCompassEnabled(false);
            //设置是否允许拖拽手势来移动地图，默认为true。
            uiSettings.setScrollGesturesEnabled(true);
            //设置是否允许移动复制缩放手势来缩放地图，默认为true。
            uiSettings.setZoomGesturesEnabled(true);
            //设置是否允许俯视手势来使地图俯视，默认为true。
            uiSettings.setOverlookingGesturesEnabled(false);
            //设置是否允许旋转手势来旋转地图，默认为true。
            uiSettings.setRotateGesturesEnabled(false);
            //是设置所有手势是否启用。
            uiSettings.setAllGesturesEnabled(true);
            //设置为true时，在单点击地图使地图放大级别加1，同时双击缩小地图级别减1，默认为true。
            uiSettings.setEnlargeCenterWithDoubleClickEnable(false);
            //图层顺序交换，位置图层一定显示在覆盖物图层之上，优先级高于setZOrderOnTop(boolean zOrderOnTop)
            map.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);
        }

        return mapView;
    }


    public static MyOrientationListener getSensorInstance() {
        return mMyOrientationListener;
    }

    /**
     * The context must not be null, because its application context is read on the first call.
     */
    public static void initSensorInstance(final BaiduMap baiduMap, final Context context) {

        // Only the first call creates the listener, on the application context so that no screen
        // is kept. Every call binds it to that call's baiduMap and starts it.
        if (mMyOrientationListener == null) {
            mMyOrientationListener = new MyOrientationListener(context.getApplicationContext());
        }
        // Setting the callback replaces the previous one, so only the map from the latest call
        // receives headings.
        mMyOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Only the heading comes from the sensor. Position and accuracy radius come from
                // the JSON saved under this key, so nothing is drawn until a centre location has
                // been stored.
                String value = MMKVUtils.getString("key_screen_center_location", "");
                if (ObjectUtils.isNotEmpty(value)) {
                    LocationBean locationBean = JsonUtil.fromJson(value, LocationBean.class);
                    showLocationMapView(baiduMap, locationBean.getRadius(), x, locationBean.getLatitude(), locationBean.getLongitude());
                }
            }
        });
        //传感器开启
        mMyOrientationListener.start();
    }

    /**
     * Call after initMapView on the same map. A null map is returned unchanged.
     */
    public static BaiduMap initMapViewStyle(final BaiduMap baiduMap) {
        if (baiduMap != null) {
            //设置地图类型
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            //开启定位图层
            baiduMap.setMyLocationEnabled(true);

            // If a last location was saved, the camera animates back to its centre and zoom before
            // the map has finished loading.
            String lastLocationJson = MMKVUtils.getString("key_last_location", "");
            if (ObjectUtils.isNotEmpty(lastLocationJson)) {
                LocationBean lastLocation = JsonUtil.fromJson(lastLocationJson, LocationBean.class);
                initMapViewLocation(baiduMap, lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getZoom());
            }

            //地图初始化完成后----
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    //定位图标
                    LocationMapViewUtils.addPointMark(baiduMap);
                }
            });

            // Replaces any status-change listener set earlier on this map.
            baiduMap.setOnMapStatusChangeListener(new LocationMapStatusChangeImpl(baiduMap));
        }
        return baiduMap;
    }

    public static BaiduMap setLocationMark(BaiduMap baiduMap, MyLocationConfiguration.LocationMode mode,
                                           boolean enableDirection, BitmapDescriptor currentMarker,
                                           int accuracyCircleFillColor, int accuracyCircleStrokeColor) {

        // A null map is ignored, and the map is returned for chaining.
        if (baiduMap != null) {
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mode, enableDirection,
                    currentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));
        }

        return baiduMap;
    }

    /**
     * Unlike the other helpers, this one has no null check, so the map must be non-null. The
     * radius sets the accuracy circle and the direction rotates the heading arrow.
     */
    public static BaiduMap showLocationMapView(BaiduMap baiduMap, float radius, float direction,
                                               double latitude, double longitude) {

        MyLocationData data = new MyLocationData.Builder()
                .accuracy(radius).direction(direction)
                .latitude(latitude)
                .longitude(longitude).build();
        baiduMap.setMyLocationData(data);

        return baiduMap;
    }

    public static BaiduMap initMapViewLocation(BaiduMap baiduMap, double latitude,
                                               double longitude, float zoom) {

        if (baiduMap != null) {
            final LatLng latLng = new LatLng(latitude, longitude);
            //设置地图中心点 zoom：地图缩放级别[3,21]
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(zoom);

            // The move is animated rather than instant.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }

        return baiduMap;
    }

    /**
     * 定位地图上地图中心位置的锚点
     */
    public static BaiduMap addPointMark(BaiduMap baiduMap) {
        // All three conditions must hold. The projection is null before the map has loaded, and a
        // non-null mMarker means a marker already exists.
        if (baiduMap != null && mMarker == null && baiduMap.getProjection() != null) {
            // clear removes every overlay on the map before the single centre marker is added.
            baiduMap.clear();
            final LatLng latLng = baiduMap.getMapStatus().target;
            mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_center);
            // Fixing the marker to this pixel keeps it at the screen centre while the map is
            // dragged beneath it.
            mPoint = baiduMap.getProjection().toScreenLocation(latLng);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(mBitmap)
                    //marker支持透视效果，即“近大远小”；MarkerOptions.perspective(boolean)不设置为true，marker的perspective默认为false，此时marker不支持“近大远小”的透视效果
                    .perspective(true)
                    //marker在地图上的位置设置为固定显示的位置，即该标注不随地图状态的变化而变化。
                    .fixedScreenPosition(mPoint)
                    //poi标注是否贴地显示，默认为否。
                    .flat(true)
                    //marker 的透明度，默认 1.0，范围[0.0，1.0]，1.0 为完全不透明，0.0 为完全透明
                    .alpha(1f);
            // addOverlay returns the general overlay type, so the result is cast to Marker for
            // animation and removal later.
            mMarker = (Marker) baiduMap.addOverlay(markerOptions);
        }

        return baiduMap;
    }

    /**
     * Does nothing unless addPointMark has created the marker and recorded its point.
     */
    public static void transformationPoint() {
        if (mMarker != null && mPoint != null) {
            // Screen y grows downward, so the marker rises 30 pixels and returns. For example, it
            // moves from (540, 960) to (540, 930) and back to (540, 960).
            Transformation transformation = new Transformation(mPoint, new Point(mPoint.x, mPoint.y - 30), mPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            // A repeat count of zero plays the bounce once, so the restart mode has no effect.
            transformation.setRepeatCount(0);
            transformation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            // The new animation replaces any previous one before it starts.
            mMarker.setAnimation(transformation);
            mMarker.startAnimation();
        }
    }

    /**
     * Call when the map goes away. It releases the shared static state so that the next map starts
     * clean.
     */
    public static void onRecycle() {
        if (mMarker != null) {
            // The animation is cancelled before the marker is removed so it does not keep running
            // on a removed overlay.
            mMarker.cancelAnimation();
            mMarker.remove();
            // Clearing the reference lets addPointMark add a marker for the next map.
            mMarker = null;
        }
        if (mPoint != null) {
            mPoint = null;
        }
        if (mBitmap != null) {
            // Recycling releases the icon's bitmap memory. addPointMark loads it again from the
            // resource on its next successful run.
            mBitmap.recycle();
            mBitmap = null;
        }
        // The listener is stopped but kept. A later initSensorInstance binds this same instance
        // to its new map and restarts it.
        if (mMyOrientationListener != null) {
            mMyOrientationListener.stop();
        }
    }
}
