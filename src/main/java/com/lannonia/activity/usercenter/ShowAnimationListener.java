package com.lannonia.activity.usercenter;

import android.view.animation.Animation;

/**
 * The delete bar's slide-in (MoneyDetailActivity's edit mode); the bar is already visible, so
 * nothing is left to do.
 */
class ShowAnimationListener implements Animation.AnimationListener {

	ShowAnimationListener(MoneyDetailActivity activity) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
