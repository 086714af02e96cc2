// Stand-in for Baidu map's Projection (plain stand-in: the map SDK is not served here): Web
// Mercator with 256-pixel tiles, the camera target at the view centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        double scale = 256 * Math.pow(2, status.zoom) / (2 * Math.PI);
        LatLng c = status.target;
        return new Point((int) Math.round(width / 2.0 + scale * Math.toRadians(p.longitude - c.longitude)),
                (int) Math.round(height / 2.0 - scale * (mercator(p.latitude) - mercator(c.latitude))));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
