/*
 * Holds one location fix (coordinates, accuracy radius, heading) and derives a map zoom level from
 * the radius.
 */
package com.calnovo.mall.utils.location;

/**
 * 定位信息（缓存为 JSON）
 */
public class LocationBean {

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public LocationBean(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    /**
     * 地图缩放级别 16–20：精度半径 10 米以内为 20，半径每翻一倍减 1
     */
    public float getZoom() {
        // The radius is raised to at least 10, then zoom = 20 − log2(radius/10). For example, 40 m
        // gives 20 − 2 = 18, 10 m or less gives 20, and 1000 m gives about 13.4, which the next
        // line raises to 16.
        double zoom = 20 - Math.log(Math.max(radius, 10f) / 10f) / Math.log(2);
        return (float) Math.max(16, zoom);
    }
}
