/*
 * Each click builds a fresh BetPickerDialog and stores it in the activity's popupHelper field,
 * replacing any earlier one. It then attaches the dialog to the activity and shows the given sites
 * anchored at the bet-site image.
 */
package com.lannonia.activity.lottery.single;

import android.view.View;

import com.lannonia.model.LotteryBetSitesBean;

import java.util.List;

import ui.BetPickerDialog;

/** The bet-site icon: a new picker of the stored sites under it. */
class QxcCheckedChangeListener implements View.OnClickListener {
	final SingleOrderActivity activity;
	final List<LotteryBetSitesBean> sites;

	QxcCheckedChangeListener(SingleOrderActivity activity, List<LotteryBetSitesBean> sites) {
		this.activity = activity;
		this.sites = sites;
	}

	@Override
	public void onClick(View v) {
		activity.popupHelper = new BetPickerDialog();
		activity.popupHelper.attach(activity);
		activity.popupHelper.show(activity, activity.lotteryBetSitesImage, sites);
	}
}
