package com.lannonia.activity.lottery.lq;

import android.view.View;
import android.widget.AdapterView;

/**
 * A company tapped in LqExplainActivity's odds list becomes the screen's current index.
 */
class QlcCheckedChangeListener implements AdapterView.OnItemClickListener {

	final LqExplainActivity activity;

	QlcCheckedChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentIndex = position;
	}
}
