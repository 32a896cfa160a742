package com.lannonia.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The edit-mode tip's fade-out: the tip is hidden once it is transparent.
 */
class HideFadeListener extends AnimatorListenerAdapter {

	private final MoneyDetailActivity activity;

	HideFadeListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.headerTipLayout.setVisibility(View.GONE);
	}
}
