/*
 * Accelerometer listener that detects shakes and posts a ShakeEvent on the main-thread bus. It
 * samples readings at most once every 100 ms and keeps the last sample and its time between calls.
 */
package com.solbetia.duobao.components;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.util.Log;

import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.ShakeEvent;

public class ImplSensorListener implements SensorEventListener {
    private static final String LOG_TAG = "SensorListener";

    private long lastUpdateTime = 0;
    private float lastX;
    private float lastY;
    private float lastZ;
    private int speedThreshold = 1800;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            Log.d(LOG_TAG, "accuracy = " + accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();
            long timeInterval = curTime - lastUpdateTime;
            // Readings that arrive within 100 ms are dropped without updating the stored values,
            // so the next delta spans the whole gap.
            if (timeInterval < 100) {
                return;
            }
            lastUpdateTime = curTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // For example, a change of 18 over 100 ms gives 18/100*10000 = 1800, which just meets
            // the default threshold. On the first call the last time is 0, so the division uses
            // the full clock value and the result stays far below the threshold.
            double sqrt = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

            double speed = sqrt / (double) timeInterval * 10000.0;
            Log.d(LOG_TAG, "speed " + speed);

            // Once this matches, the threshold stays at 1000 for the rest of this listener's
            // lifetime.
            if (Build.MANUFACTURER.toLowerCase().equals("smartisan")) {
                //锤子手机降低阈值
                speedThreshold = 1000;
            }

            if (speed >= speedThreshold) {
                BusProvider.INSTANCE.getMainThreadBus().post(new ShakeEvent(2));
            }
        }
    }

}
