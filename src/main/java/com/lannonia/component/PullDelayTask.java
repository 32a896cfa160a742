/*
 * Blocks its own thread for 500 ms. Then, only if the pull view's context is an Activity, it posts
 * a PullLineUpdateTask to the UI thread to change the given view.
 */
package com.lannonia.component;

import android.app.Activity;
import android.view.View;

class PullDelayTask implements Runnable {
	final View view;
	final CustomPullView pullView;

	PullDelayTask(CustomPullView pullView, View view) {
		super();
		this.pullView = pullView;
		this.view = view;
	}

	public void run() {
		try {
			Thread.sleep(500L);
			if (this.pullView.mContext instanceof Activity) {
				((Activity) this.pullView.mContext)
						.runOnUiThread(new PullLineUpdateTask(this));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
