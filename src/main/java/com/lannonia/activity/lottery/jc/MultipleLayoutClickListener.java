package com.lannonia.activity.lottery.jc;

import android.view.View;

/** A tap anywhere on the multiple row opens the keypad, as a tap on the multiple does. */
class MultipleLayoutClickListener implements View.OnClickListener {
	final JCOrdersActivity activity;

	MultipleLayoutClickListener(JCOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.multipleEdit.performClick();
	}
}
