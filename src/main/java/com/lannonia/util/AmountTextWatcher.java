package com.lannonia.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake detection (the name is the code's): while listening, a shake of the phone calls
 * prepareAnimation.
 */
public abstract class AmountTextWatcher implements SensorEventListener {

	/** Acceleration on one axis, in m/s², that counts as a shake. */
	private static final float SHAKE_ACCELERATION = 17f;
	/** One shake per second at most. */
	private static final long SHAKE_INTERVAL_MS = 1000;

	private SensorManager sensorManager;
	private long lastShake;

	public abstract void prepareAnimation();

	public void init(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void startListening() {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stopListening() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		for (float value : event.values) {
			if (Math.abs(value) > SHAKE_ACCELERATION && now - lastShake > SHAKE_INTERVAL_MS) {
				lastShake = now;
				prepareAnimation();
				return;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
