package com.lannonia.activity.lottery.jc.analysis;

import android.view.View;
import android.widget.AdapterView;

/**
 * A company tapped in AnalysisZqOddsDetailActivity's list: it is marked and its detail fetched.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final AnalysisZqOddsDetailActivity activity;

	ItemClickListener(AnalysisZqOddsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentPosition = position;
		activity.companyAdapter.setSelectedPosition(position);
		activity.companyAdapter.notifyDataSetChanged();
		activity.requestOddsDetail(position);
	}
}
