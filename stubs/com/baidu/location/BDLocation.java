// Stand-in for Baidu location's fix (plain stand-in: device location is not served here).
package com.baidu.location;

/**
 * Plain holder; every value reads zero until its setter runs.
 */
public class BDLocation {
    private double latitude, longitude;
    private float direction, radius;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
}
