package com.lannonia.activity.lottery.lq;

/** The order screen's picks. */
public class BetSelection {

	/** Told when the user has confirmed 清空投注. */
	public interface SelectionListener {
		void onClearConfirmed();
	}
}
