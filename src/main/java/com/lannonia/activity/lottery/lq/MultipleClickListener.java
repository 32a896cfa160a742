/*
 * Opens a MultipleBetPopup seeded with the order screen's multiple, bet count and predicted prize;
 * each value it reports goes back into the multiple field.
 */
package com.lannonia.activity.lottery.lq;

import android.view.View;

import com.lannonia.component.MultipleBetPopup;

/** Opens the multiple keypad over the order screen; each change is shown with its bet and prize. */
class MultipleClickListener implements View.OnClickListener {
	final JcLqOrderActivity activity;
	final String multiple;

	MultipleClickListener(JcLqOrderActivity activity, String multiple) {
		this.activity = activity;
		this.multiple = multiple;
	}

	@Override
	public void onClick(View v) {
		final MultipleBetPopup popup = new MultipleBetPopup(activity);
		// The last argument is the bet count doubled, so 6 bets give 12.
		popup.setup("jc", multiple, activity.multipleEdit.getText().toString(), "" + activity.playSelector.getBetCount(),
				false, false, activity.playSelector.getBetCount() * 2);
		popup.setUseCoin(activity.betAndGift.isGoldLottery());
		popup.setTheoryBonus(activity.playSelector.getPredictMoney());
		popup.setChangeListener(new MultipleBetPopup.OnMultipleChangeListener() {
			@Override
			public void onChange(String value) {
				// The field is set before playSelector.refresh and the prize is read after it, so
				// the popup shows the refreshed prediction.
				activity.multipleEdit.setText(value);
				activity.playSelector.refresh();
				popup.setTheoryBonus(activity.playSelector.getPredictMoney());
			}
		});
		popup.show(activity, activity.mainLayout);
	}
}
