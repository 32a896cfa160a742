/*
 * Runs on the UI thread after the delay. When the target is lookMoreLine, it makes the line
 * visible if scroll Y is below -5, otherwise it applies pullLineBg[1]. Any other target view is
 * hidden.
 */
package com.lannonia.component;

import android.view.View;

class PullLineUpdateTask implements Runnable {
	final PullDelayTask parent;

	PullLineUpdateTask(PullDelayTask parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		if (this.parent.view == this.parent.pullView.lookMoreLine) {
			if (this.parent.pullView.mScroller.getCurrY() < -5) {
				this.parent.view.setVisibility(View.VISIBLE);
			} else {
				this.parent.pullView.lookMoreLine
						.setBackgroundResource(this.parent.pullView.pullLineBg[1]);
			}
		} else {
			this.parent.view.setVisibility(View.GONE);
		}
	}
}
