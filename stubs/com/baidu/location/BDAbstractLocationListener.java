// Stand-in for Baidu location's listener base (plain stand-in: device location is not served here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
