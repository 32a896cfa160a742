/*
 * Opens a MultipleBetPopup over the order screen, seeded with the typed multiple, the bet count,
 * count × 2 (3 bets give 6) and the theory prize text. The popup's change and confirm listeners
 * receive this object, and through its activity field they reach the order screen.
 */
package com.lannonia.activity.lottery.jc;

import android.view.View;

import com.lannonia.component.MultipleBetPopup;

/**
 * Opens the multiple keypad over the order screen. The keypad's listeners reach the screen
 * through this holder's activity.
 */
class MultipleEditClickListener implements View.OnClickListener {
	final JCOrdersActivity activity;
	final String multiple;

	MultipleEditClickListener(JCOrdersActivity activity, String multiple) {
		this.activity = activity;
		this.multiple = multiple;
	}

	@Override
	public void onClick(View v) {
		MultipleBetPopup popup = new MultipleBetPopup(activity);
		popup.setup("jc", multiple, activity.multipleEdit.getText().toString(), "" + activity.betSummary.getBetCount(),
				activity.sureEnabled, activity.multipleSelected, activity.betSummary.getBetCount() * 2);
		popup.setUseCoin(activity.betAndGift.isGoldLottery());
		popup.setTheoryBonus(activity.betSummary.getPrizeText());
		popup.setChangeListener(new TextChangeListener(this, popup));
		popup.setConfirmListener(new StateChangeListener(this));
		popup.show(activity, activity.mainLayout);
	}
}
