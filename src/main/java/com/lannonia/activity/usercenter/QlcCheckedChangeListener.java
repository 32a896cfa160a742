/*
 * Keeps the activity it was built with and forwards only the OK tap to it; the popup itself is
 * created and shown elsewhere.
 */
package com.lannonia.activity.usercenter;

import com.lannonia.component.CommonPopWindow;

/**
 * The delete confirmation of MoneyDetailActivity: confirm deletes the selected orders.
 */
class QlcCheckedChangeListener implements CommonPopWindow.OnPopClickListener {

	private final MoneyDetailActivity activity;

	QlcCheckedChangeListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.deleteSelectedOrders();
	}

	/**
	 * Cancel and dismiss leave the selection and the list untouched.
	 */
	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
