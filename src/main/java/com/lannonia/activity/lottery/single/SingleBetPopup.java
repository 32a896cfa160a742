package com.lannonia.activity.lottery.single;

/** The 北单 order screen's rows tell it of a change through PopupListener. */
public class SingleBetPopup {

	public interface PopupListener {
		void onRefresh();
	}
}
