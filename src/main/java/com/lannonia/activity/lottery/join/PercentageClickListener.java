package com.lannonia.activity.lottery.join;

import android.view.View;
import android.widget.CheckBox;

/**
 * One commission box at a time: the tapped box (tag 1-10) is the commission in percent.
 */
class PercentageClickListener implements View.OnClickListener {

	private final JoinActivity activity;

	PercentageClickListener(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.uncheckAll();
		((CheckBox) v).setChecked(true);
		activity.commissionRatio = (Integer) v.getTag();
	}
}
