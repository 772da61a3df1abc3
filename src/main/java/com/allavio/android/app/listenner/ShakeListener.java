/*
 * Detects shakes from the accelerometer. The constructor registers this listener at once. Each
 * sample arriving at least 70 ms after the previous accepted one is compared with the stored last
 * reading. The change in x, y and z is divided by the elapsed milliseconds and scaled by 10000 to
 * give a speed, and a speed of 3000 or more fires onShake. stop unregisters the listener, and Init
 * registers it again with the timer reset, so the next sample only sets the stored reading.
 */
package com.allavio.android.app.listenner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：创建即开始监听加速度传感器，摇动速度超过阈值时回调 onShake；stop 停止，Init 重新开始
 */
public class ShakeListener implements SensorEventListener {

    /**
     * 速度阈值，超过即算摇动
     */
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * 两次检测的最小间隔（毫秒）
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    private final Context context;
    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;

    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        this.context = context;
        Init();
    }

    /**
     * 开始监听
     */
    public void Init() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // Zero marks the next accepted sample as the first one, so it sets a fresh
                // baseline instead of being compared with readings left from an earlier
                // registration.
                lastUpdateTime = 0;
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        boolean first = lastUpdateTime == 0;
        lastUpdateTime = currentUpdateTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (first) {
            return;
        }
        // Example: a change of length 3 over 100 ms gives 3 / 100 * 10000 = 300, well under the
        // threshold, while a change of length 30 over 100 ms gives exactly 3000 and fires.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 摇动回调
     */
    public interface OnShakeListener {
        void onShake();
    }
}
