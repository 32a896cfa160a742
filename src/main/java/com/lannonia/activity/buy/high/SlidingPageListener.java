package com.lannonia.activity.buy.high;

import com.lannonia.component.SlidingView;

/**
 * Another plan tab: its buttons and summary, and its plan when it has none yet.
 */
class SlidingPageListener implements SlidingView.SlidingViewListener {
	final IntelligentTrackingNumber owner;

	SlidingPageListener(IntelligentTrackingNumber owner) {
		this.owner = owner;
	}

	@Override
	public void SlidingViewPageChange(int position) {
		owner.currentTab = position;
		owner.updateTabState(position);
		if (owner.tabNeedsLoading[position]) {
			owner.requestTrackUpdate(false);
		} else {
			owner.refreshSummary();
			owner.refreshPlanTitle();
		}
	}
}
