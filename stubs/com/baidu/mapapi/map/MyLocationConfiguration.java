// Stand-in for Baidu map's MyLocationConfiguration (plain stand-in: the map SDK is not served
// here). The location layer is not drawn, so the style has nothing to change.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }
}
