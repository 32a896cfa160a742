package com.lannonia.activity;

import com.lannonia.component.CommonPopWindow;

/**
 * The hotline notice of PersonalActivity ("我知道了"): a press only closes it, which the window
 * does itself.
 */
class ActivityHolder implements CommonPopWindow.OnPopClickListener {

	ActivityHolder(PersonalActivity activity) {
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
