package com.lannonia.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The periods typed on the adjust tab become the plan's period count (1 to 99999).
 */
class PeriodWatcher implements TextWatcher {
	final IntelligentTrackingNumber owner;

	PeriodWatcher(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			owner.periodCount = Math.max(1, Math.min(99999, Integer.parseInt(s.toString().trim())));
			owner.hasError = false;
		} catch (NumberFormatException e) {
			// empty while typing: the count stays
		}
	}
}
