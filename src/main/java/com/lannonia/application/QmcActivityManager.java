package com.lannonia.application;

import android.app.Activity;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's record of its open activities (the registry's QMCActivityManager). Screens add
 * themselves in onCreate and remove themselves in onDestroy; finishAll closes every one still
 * recorded (the exit on a second back press).
 */
@Singleton
public class QmcActivityManager {

	private final List<Activity> activities = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
