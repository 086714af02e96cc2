// Stand-in for Baidu's BaiduMap (plain stand-in: the map SDK is not served here). Nothing is
// drawn; it keeps the camera, my-location data and markers, and calls its listeners back.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private float maxZoom = 21, minZoom = 4;
    private boolean loaded, myLocationEnabled;
    private MyLocationData locationData;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Called by MapView once it has a size. */
    void onLoaded() {
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        animateMapStatus(status);
    }

    public UiSettings getUiSettings() { return uiSettings; }

    /** Layers are not drawn. */
    public void switchLayerOrder(MapLayer a, MapLayer b) { }

    public void setMapType(int type) { }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) locationData = data;
    }

    public MyLocationData getLocationData() { return locationData; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) callback.onMapLoaded();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Moves the camera (zoom kept in range); the listener hears the move end on the main looper. */
    public void animateMapStatus(MapStatus update) {
        status = new MapStatus(update.target, Math.max(minZoom, Math.min(maxZoom, update.zoom)));
        MapStatus now = status;
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(now);
            new Handler(Looper.getMainLooper()).post(() -> statusListener.onMapStatusChangeFinish(now));
        }
    }

    public MapStatus getMapStatus() { return status; }

    /** Null until the map view is laid out, as on a real map before loading. */
    public Projection getProjection() {
        return loaded ? new Projection(status, view.getWidth(), view.getHeight()) : null;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
    }
}
