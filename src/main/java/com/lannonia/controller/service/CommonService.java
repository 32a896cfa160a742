package com.lannonia.controller.service;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import listener.BatchCodeListener;

/**
 * The screens' refresh timer, made with new. startCountDown(seconds, key) tells the listeners
 * once, when the period ends, with 0 seconds left and the key; the screens then reload and start
 * the next period. A key has at most one period running: starting it again restarts it, and
 * stopCountDown(key) ends it without telling anyone. While stopped (setStopped(true)) ending
 * periods tell no one.
 */
public class CommonService extends BaseService<BatchCodeListener> {

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Map<String, Runnable> running = new HashMap<String, Runnable>();

	private volatile boolean stopped;

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public void startCountDown(long seconds, final String key) {
		stopCountDown(key);
		Runnable end = new Runnable() {
			@Override
			public void run() {
				running.remove(key);
				if (!stopped) {
					for (BatchCodeListener listener : listeners) {
						listener.onUpdateDownCountTime(0, key);
					}
				}
			}
		};
		running.put(key, end);
		handler.postDelayed(end, seconds * 1000);
	}

	public void stopCountDown(String key) {
		Runnable end = running.remove(key);
		if (end != null) {
			handler.removeCallbacks(end);
		}
	}
}
