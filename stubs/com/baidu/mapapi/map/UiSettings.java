// Stand-in for Baidu map's UiSettings (plain stand-in: the map SDK is not served here). The map
// takes no gestures and draws no compass, so the settings have nothing to change.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setCompassEnabled(boolean enabled) { }
    public void setScrollGesturesEnabled(boolean enabled) { }
    public void setZoomGesturesEnabled(boolean enabled) { }
    public void setOverlookingGesturesEnabled(boolean enabled) { }
    public void setRotateGesturesEnabled(boolean enabled) { }
    public void setAllGesturesEnabled(boolean enabled) { }
    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) { }
}
