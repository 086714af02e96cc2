// Stand-in for Baidu map's MapStatusUpdateFactory (plain stand-in: the map SDK is not served
// here). The update is the target status itself.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
