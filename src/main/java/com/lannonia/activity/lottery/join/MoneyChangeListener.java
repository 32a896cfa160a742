/*
 * Sets JoinActivity's price per share in fen from the checked radio button, then has the activity
 * recompute the amounts.
 */
package com.lannonia.activity.lottery.join;

import android.widget.RadioGroup;

import com.lannonia.prize.R;

/**
 * The price of one share (fen): 0.5, 1 or 2 元; the share count follows.
 */
class MoneyChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final JoinActivity activity;

	MoneyChangeListener(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.halfRadio) {
			activity.minAmount = 50;
		} else if (checkedId == R.id.twoRadio) {
			activity.minAmount = 200;
		} else {
			// Any other id, including the one-元 button, falls back to 100 fen.
			activity.minAmount = 100;
		}
		// Runs after minAmount is set, so the recalculation sees the new price.
		activity.onAmountChanged();
	}
}
