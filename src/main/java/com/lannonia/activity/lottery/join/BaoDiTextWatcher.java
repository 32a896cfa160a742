package com.lannonia.activity.lottery.join;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The guarantee shares: typed counts are clamped and the payable amount shown again.
 */
class BaoDiTextWatcher implements TextWatcher {

	private final JoinActivity activity;

	BaoDiTextWatcher(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.syncInputs();
	}
}
