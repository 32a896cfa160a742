package com.lannonia.activity.lottery.lq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lannonia.model.LqOuOddsDetailBean;
import com.lannonia.model.analysis.OddsKellyBean;

import java.util.ArrayList;

/**
 * A company tapped in LqExplainActivity's odds list becomes the screen's current index, and its
 * odds detail in the shown mode opens, with the list's companies to switch between.
 */
class QlcCheckedChangeListener implements AdapterView.OnItemClickListener {

	final LqExplainActivity activity;

	QlcCheckedChangeListener(LqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentIndex = position;
		ArrayList<OddsKellyBean> companies = new ArrayList<OddsKellyBean>();
		for (LqOuOddsDetailBean row : activity.oddsData.getResult().getOddsSimple()) {
			companies.add(new OddsKellyBean(activity.detailType, row.getCid(), row.getCompany()));
		}
		Intent intent = new Intent(activity, LqOddsDetailActivity.class);
		intent.putExtra("dataType", activity.detailType);
		intent.putExtra("position", position);
		intent.putExtra("eventId", activity.eventKey);
		intent.putParcelableArrayListExtra("oddsData", companies);
		activity.startActivity(intent);
	}
}
