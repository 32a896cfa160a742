package com.lannonia.activity.buy.high;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A new profit rate on the adjust tab: the last plan's warning no longer holds.
 */
class ProfitRateWatcher implements TextWatcher {
	final IntelligentTrackingNumber owner;

	ProfitRateWatcher(IntelligentTrackingNumber owner) {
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
		owner.hasError = false;
	}
}
