// Stand-in for Baidu map's Transformation animation (plain stand-in: the map SDK is not served
// here). The marker is not drawn, so the path points only shape the call.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    public Transformation(Point... points) {
    }
}
