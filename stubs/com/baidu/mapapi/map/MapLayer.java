// Stand-in for Baidu map's MapLayer (plain stand-in: the map SDK is not served here).
package com.baidu.mapapi.map;

public enum MapLayer { MAP_LAYER_LOCATION, MAP_LAYER_OVERLAY }
