/*
 * Turns the checked radio button into a detail mode, stores it on LqExplainActivity, shows that
 * mode's columns and loads its odds; loadOdds is also called on page changes and on pull to
 * refresh.
 */
package com.lannonia.activity.lottery.lq;

import android.widget.RadioGroup;

/**
 * LqExplainActivity's 标准 / 让分 / 大小 choice: the mode, its column labels and its odds.
 */
class ConfirmDialogListener implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Ordered as the radio group's children, so the second button gives letgoalDetail.
	 */
	static final String[] DETAIL_TYPES = { "standardDetail", "letgoalDetail", "sxpanDetail" };

	final LqExplainActivity activity;

	ConfirmDialogListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.detailType = DETAIL_TYPES[group.indexOfChild(group.findViewById(checkedId))];
		activity.updateDetailVisibility(activity.detailType);
		loadOdds(activity, false);
	}

	/** The odds of the shown mode. */
	static void loadOdds(LqExplainActivity activity, boolean refresh) {
		// Any mode but these two, standardDetail included, loads the standard odds.
		if ("letgoalDetail".equals(activity.detailType)) {
			activity.loadRfOuOdds(refresh);
		} else if ("sxpanDetail".equals(activity.detailType)) {
			activity.loadDxOuOdds(refresh);
		} else {
			activity.loadOuOdds(refresh);
		}
	}
}
