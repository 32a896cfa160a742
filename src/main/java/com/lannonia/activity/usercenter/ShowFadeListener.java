package com.lannonia.activity.usercenter;

import android.animation.AnimatorListenerAdapter;

/**
 * The edit-mode tip's fade-in; the tip is already visible, so nothing is left to do.
 */
class ShowFadeListener extends AnimatorListenerAdapter {

	ShowFadeListener(MoneyDetailActivity activity) {
	}
}
