/*
 * Shows JoinActivity's commission choices while the bound check box is ticked, and hides them
 * otherwise.
 */
package com.lannonia.activity.lottery.join;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows the commission choices while 盈利提成 is ticked.
 */
class VisibilityChangeListener implements CompoundButton.OnCheckedChangeListener {

	private final JoinActivity activity;

	VisibilityChangeListener(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// GONE rather than INVISIBLE, so the hidden choices take no room in the layout.
		activity.percentageLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
