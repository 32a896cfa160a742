package com.lannonia.activity.lottery.join;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The typed share count (the hint when empty), kept to the shares that remain; the total follows.
 */
class AmountTextWatcher implements TextWatcher {

	private final JoinDetailActivity activity;

	AmountTextWatcher(JoinDetailActivity activity) {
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
		String text = s.toString().trim();
		int count = Integer.valueOf(TextUtils.isEmpty(text) ? activity.numberEditText.getHint().toString() : text);
		if (count > activity.remainNum) {
			// Setting the text comes back here with the clamped count.
			activity.numberEditText.setText("" + (int) activity.remainNum);
			return;
		}
		activity.multiple = count;
		activity.totalMoney = count * activity.minAmount;
		activity.heMaiMoneyText.setText(count + "份*" + activity.minAmount + "元=" + activity.totalMoney + "元");
	}
}
