// Stand-in for App Inventor's AccelerometerSensor, with only the members this app calls.
package com.google.devtools.simple.runtime.components.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import com.google.devtools.simple.runtime.events.EventDispatcher;

/** The device's accelerometer: each reading is kept and raises AccelerationChanged. */
public class AccelerometerSensor implements SensorEventListener {
    private float xAccel;
    private float yAccel;
    private float zAccel;

    public AccelerometerSensor(Form container) {
        SensorManager sensors = (SensorManager) container.getSystemService(Context.SENSOR_SERVICE);
        // This stub listens from creation until the screen is destroyed, even while the screen is
        // stopped; App Inventor's sensor stops listening when the screen stops and listens again
        // on resume.
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        container.closeOnDestroy(() -> sensors.unregisterListener(this));
    }

    public void onSensorChanged(SensorEvent event) {
        xAccel = event.values[0];
        yAccel = event.values[1];
        zAccel = event.values[2];
        AccelerationChanged(xAccel, yAccel, zAccel);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public float XAccel() {
        return xAccel;
    }

    public float YAccel() {
        return yAccel;
    }

    public float ZAccel() {
        return zAccel;
    }

    public void AccelerationChanged(float xAccel, float yAccel, float zAccel) {
        EventDispatcher.dispatchEvent(this, "AccelerationChanged", xAccel, yAccel, zAccel);
    }
}
