// Stand-in for Baidu map's BitmapDescriptor (plain stand-in: the map SDK is not served here).
// Markers are not drawn, so it only names the drawable.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
        resId = 0;
    }
}
