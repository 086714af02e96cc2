// Stand-in for Baidu map's MyLocationData (plain stand-in: the map SDK is not served here).
package com.baidu.mapapi.map;

/**
 * Builder values are copied once into final public fields; unset ones stay zero.
 */
public class MyLocationData {
    public final float accuracy, direction;
    public final double latitude, longitude;

    private MyLocationData(Builder b) {
        accuracy = b.accuracy;
        direction = b.direction;
        latitude = b.latitude;
        longitude = b.longitude;
    }

    public static class Builder {
        private float accuracy, direction;
        private double latitude, longitude;

        public Builder accuracy(float accuracy) { this.accuracy = accuracy; return this; }
        public Builder direction(float direction) { this.direction = direction; return this; }
        public Builder latitude(double latitude) { this.latitude = latitude; return this; }
        public Builder longitude(double longitude) { this.longitude = longitude; return this; }

        public MyLocationData build() { return new MyLocationData(this); }
    }
}
