package com.lannonia.activity.buy.high;

import android.view.View;

import com.lannonia.component.CommonPopWindow;

/**
 * The chase-plan screen's plain pop-ups. With a cancel button it is "清空方案": confirm drops the
 * adjusted plan and shows the adjust form again.
 */
class ConfirmPopupListener implements CommonPopWindow.OnPopClickListener {
	final IntelligentTrackingNumber owner;
	final boolean cancellable;

	ConfirmPopupListener(IntelligentTrackingNumber owner, boolean cancellable) {
		this.owner = owner;
		this.cancellable = cancellable;
	}

	@Override
	public void OnOkClick() {
		if (cancellable) {
			owner.readjustmentLayout.setVisibility(View.VISIBLE);
			owner.trackLists[IntelligentTrackingNumber.TAB_ADJUST].setVisibility(View.GONE);
			owner.updateTabState(IntelligentTrackingNumber.TAB_ADJUST);
		}
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
