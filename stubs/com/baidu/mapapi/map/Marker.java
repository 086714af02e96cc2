// Stand-in for Baidu map's Marker (plain stand-in: the map SDK is not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;

public class Marker {
    private final BaiduMap map;
    private Animation animation;

    Marker(BaiduMap map) {
        this.map = map;
    }

    public void setAnimation(Animation animation) { this.animation = animation; }

    public void startAnimation() { animation.start(); }

    public void cancelAnimation() {
        if (animation != null) animation.cancel();
    }

    public void remove() {
        map.markers.remove(this);
    }
}
