// Stand-in for Baidu's LocationClient (plain stand-in: there is no device location here). It never
// finds a fix by itself; deliver(fix) hands one to the listeners of every started client.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started.contains(this)) started.add(this);
    }

    public void stop() {
        started.remove(this);
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    public static void deliver(BDLocation fix) {
        // Copies: a listener may stop its client while being called.
        for (LocationClient client : new ArrayList<>(started)) {
            for (BDAbstractLocationListener l : new ArrayList<>(client.listeners)) l.onReceiveLocation(fix);
        }
    }
}
