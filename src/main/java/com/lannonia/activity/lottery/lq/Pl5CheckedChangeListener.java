package com.lannonia.activity.lottery.lq;

import android.view.View;

import com.lannonia.model.LotteryBetSitesBean;

import java.util.List;

import ui.BetPickerDialog;

/** The bet-site icon: a new picker of the stored sites; the chosen one comes to onSiteSelected. */
class Pl5CheckedChangeListener implements View.OnClickListener {
	final JcLqOrderActivity activity;
	final List<LotteryBetSitesBean> sites;

	Pl5CheckedChangeListener(JcLqOrderActivity activity, List<LotteryBetSitesBean> sites) {
		this.activity = activity;
		this.sites = sites;
	}

	@Override
	public void onClick(View view) {
		activity.popupHelper = new BetPickerDialog();
		activity.popupHelper.attach(activity);
		activity.popupHelper.show(activity, activity.lotteryBetSitesIcon, sites);
	}
}
