package com.lannonia.activity.buy.high;

import com.lannonia.component.CommonPopWindow;

/**
 * The pop-up that asks to bind a pay password first: action "bindpsw" opens the binding.
 */
class PasswordBindListener implements CommonPopWindow.OnPopClickListener {
	final IntelligentTrackingNumber owner;
	final String action;

	PasswordBindListener(IntelligentTrackingNumber owner, String action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void OnOkClick() {
		if ("bindpsw".equals(action)) {
			owner.openBindPayPwd();
		}
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
