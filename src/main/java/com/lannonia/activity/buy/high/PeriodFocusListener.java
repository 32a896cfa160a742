package com.lannonia.activity.buy.high;

import android.view.View;

/**
 * Leaving the periods field shows the period count in use (when the field was left empty or out
 * of range).
 */
class PeriodFocusListener implements View.OnFocusChangeListener {
	final IntelligentTrackingNumber owner;

	PeriodFocusListener(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && !owner.periodEdit.getText().toString().equals("" + owner.periodCount)) {
			owner.periodEdit.setText("" + owner.periodCount);
		}
	}
}
