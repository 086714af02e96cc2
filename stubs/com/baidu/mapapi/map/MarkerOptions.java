// Stand-in for Baidu map's MarkerOptions (plain stand-in: the map SDK is not served here).
// Markers are not drawn, so the options only shape the call.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions perspective(boolean perspective) { return this; }
    public MarkerOptions fixedScreenPosition(Point point) { return this; }
    public MarkerOptions flat(boolean flat) { return this; }
    public MarkerOptions alpha(float alpha) { return this; }
}
