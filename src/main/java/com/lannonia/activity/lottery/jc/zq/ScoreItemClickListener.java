/*
 * At each tap, builds a company list from the screen's ouYaDataList, holding the type, id and name
 * of each row. It then opens the odds detail with that list, the tapped position, the current
 * detailType as the mode, and the event and lottery ids.
 */
package com.lannonia.activity.lottery.jc.zq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lannonia.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity;
import com.lannonia.model.OuYaDataBean;
import com.lannonia.model.analysis.OddsKellyBean;

import java.util.ArrayList;

/**
 * A company tapped in ZqExplainActivity's odds list: its odds detail in the shown mode, with the
 * list's companies to switch between.
 */
class ScoreItemClickListener implements AdapterView.OnItemClickListener {

	final ZqExplainActivity activity;

	ScoreItemClickListener(ZqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rebuilt at every tap, so it follows the list as last loaded.
		ArrayList<OddsKellyBean> companies = new ArrayList<OddsKellyBean>();
		for (OuYaDataBean row : activity.ouYaDataList) {
			companies.add(new OddsKellyBean(row.getType(), row.getCid(), row.getCompany()));
		}
		Intent intent = new Intent(activity, AnalysisZqOddsDetailActivity.class);
		intent.putExtra("dataType", activity.detailType);
		intent.putExtra("position", position);
		intent.putExtra("eventId", activity.eventKey);
		intent.putExtra("lottId", activity.lotteryTypeStr);
		intent.putParcelableArrayListExtra("oddsData", companies);
		activity.startActivity(intent);
	}
}
