package com.lannonia.activity.luckytest;

import android.view.View;
import android.view.animation.Animation;

/**
 * The face picker slides down: it shows from the start of the slide.
 */
public class PulldownDownListener implements Animation.AnimationListener {

	private final LuckyActivity activity;

	public PulldownDownListener(LuckyActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
		activity.pulldownContainer.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
