// Stand-in for Baidu map's BitmapDescriptorFactory (plain stand-in: the map SDK is not served here).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
