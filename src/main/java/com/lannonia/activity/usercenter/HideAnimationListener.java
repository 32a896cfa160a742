package com.lannonia.activity.usercenter;

import android.view.View;
import android.view.animation.Animation;

/**
 * The delete bar's slide-out: the bar is hidden once it has left the screen.
 */
class HideAnimationListener implements Animation.AnimationListener {

	private final MoneyDetailActivity activity;

	HideAnimationListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.deleteOrderLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
