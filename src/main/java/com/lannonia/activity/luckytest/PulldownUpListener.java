package com.lannonia.activity.luckytest;

import android.view.View;
import android.view.animation.Animation;

/**
 * The face picker slides up: it is gone once the slide ends.
 */
public class PulldownUpListener implements Animation.AnimationListener {

	private final LuckyActivity activity;

	public PulldownUpListener(LuckyActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		activity.pulldownContainer.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
