/*
 * Opens the multiple keypad when the adjust tab's multiple is tapped, and writes the confirmed
 * value into the owner's multipleCount and multipleText, which both stay in step.
 */
package com.lannonia.activity.buy.high;

import android.view.View;

import com.lannonia.component.MultipleBetPopup;

/**
 * The multiple on the adjust tab: the keypad pop-up sets the plan's start multiple.
 */
class MultipleClickListener implements View.OnClickListener, MultipleBetPopup.OnMultipleConfirmListener {
	final IntelligentTrackingNumber owner;
	final String defaultMultiple;

	MultipleClickListener(IntelligentTrackingNumber owner, String defaultMultiple) {
		this.owner = owner;
		this.defaultMultiple = defaultMultiple;
	}

	@Override
	public void onClick(View v) {
		MultipleBetPopup popup = new MultipleBetPopup(owner);
		// The current multiple goes in as text, and the bet count comes from the "zhuShu" extra;
		// the last argument is that count times 2, so "3" gives 6.
		popup.setup(owner.lotNo, defaultMultiple, "" + owner.multipleCount, owner.getIntent().getStringExtra("zhuShu"), true, false,
				Long.parseLong(owner.getIntent().getStringExtra("zhuShu")) * 2);
		popup.setUseCoin(owner.goldLottery);
		popup.setConfirmListener(this);
		popup.show(owner, v);
	}

	@Override
	public void onConfirm(String multiple, boolean sureEnabled, boolean multipleSelected) {
		// The text is parsed first, so if parseInt throws, neither the count nor the label
		// changes.
		owner.multipleCount = Integer.parseInt(multiple);
		owner.multipleText.setText(multiple);
	}
}
