package com.lannonia.activity.buy.zixuan;

import android.app.Activity;
import android.content.Intent;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.contansts.LotteryHallConfig;

/**
 * "继续买此号" from an order's detail: on while a record screen is open (setActive), it opens the
 * order's lottery page to buy again.
 */
@Singleton
public class CurrentSameBuy {

	@Inject
	private LotteryHallConfig lotteryManager;

	private boolean active;

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isEnabled() {
		return active;
	}

	/** Opens lotNo's page; nothing when lotteryActivityClasses has none for it. */
	public void buySame(String lotNo, String betCode, String zhushu, Activity activity) {
		Class<?> page = lotteryManager.lotteryActivityClasses.get(lotNo);
		if (page != null) {
			activity.startActivity(new Intent(activity, page));
		}
	}
}
