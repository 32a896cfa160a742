package com.lannonia.activity.usercenter;

import android.view.animation.Animation;

/**
 * The slide between the order list and the live scores in MoneyDetailCommonActivity; the lists'
 * visibility is set before the slide, so nothing is left to do.
 */
class SlideAnimationListener implements Animation.AnimationListener {

	SlideAnimationListener(MoneyDetailCommonActivity activity) {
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
