package com.lannonia.activity.usercenter;

import com.lannonia.component.CommonPopWindow;

/**
 * The one-button explanation popups of MoneyDetailCommonActivity; a press only closes them, which
 * the window does itself.
 */
class PopupListener implements CommonPopWindow.OnPopClickListener {

	PopupListener(MoneyDetailCommonActivity activity) {
	}

	@Override
	public void OnOkClick() {
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
