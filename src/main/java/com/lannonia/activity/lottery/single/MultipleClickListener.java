/*
 * Opens a keypad popup for the bet multiple. It is seeded with the multiple field's current text,
 * the bet count, and twice that count as the amount. Each value picked is written back into the
 * activity's multiple field, the bet calculator is refreshed, and the popup's theoretical bonus is
 * reset from the new prediction.
 */
package com.lannonia.activity.lottery.single;

import android.view.View;

import com.lannonia.component.MultipleBetPopup;

/** Opens the multiple keypad; a new multiple is shown and repriced at once. */
class MultipleClickListener implements View.OnClickListener {
	final SingleOrderActivity activity;
	final String multiple;

	MultipleClickListener(SingleOrderActivity activity, String multiple) {
		this.activity = activity;
		this.multiple = multiple;
	}

	@Override
	public void onClick(View v) {
		final MultipleBetPopup popup = new MultipleBetPopup(activity);
		// The amount passed is the bet count times 2, so 3 bets give 6.
		popup.setup("bjdc", multiple, activity.multipleEdit.getText().toString(), "" + activity.betCalculator.getBetCount(),
				false, false, activity.betCalculator.getBetCount() * 2);
		popup.setTheoryBonus(activity.betCalculator.getPredictMoney());
		popup.setChangeListener(new MultipleBetPopup.OnMultipleChangeListener() {
			@Override
			public void onChange(String value) {
				activity.multipleEdit.setText(value);
				// The calculator is refreshed before its prediction is read, so the bonus shown
				// follows the multiple just entered.
				activity.betCalculator.refresh();
				popup.setTheoryBonus(activity.betCalculator.getPredictMoney());
			}
		});
		popup.show(activity, activity.mainLayout);
	}
}
