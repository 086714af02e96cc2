/*
 * Registers for the orientation sensor between start and stop and forwards the heading (values[0])
 * to one listener. It does so only when the heading has moved by more than one degree since the
 * last value passed on.
 */
package com.calnovo.mall.utils.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器：朝向变化超过 1 度时回调
 */
public class MyOrientationListener implements SensorEventListener {

    private final SensorManager sensorManager;
    private OnOrientationListener listener;
    /**
     * Last heading passed to the listener; it starts at 0, so a first reading within one degree of
     * 0 is not reported.
     */
    private float lastX;

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // On devices without this sensor, start does nothing and no callbacks arrive.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        if (Math.abs(x - lastX) > 1.0 && listener != null) {
            lastX = x;
            listener.onOrientationChanged(x);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
