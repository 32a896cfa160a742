package com.lannonia.activity.lottery.jc.zq;

import android.widget.RadioGroup;

import constants.AnalysisConstants;

/**
 * ZqExplainActivity's 欧赔 / 亚盘 / 大小 choice: the mode, its column headers, its odds list and the
 * exchange's profit and loss.
 */
class OddsTopCheckedListener implements RadioGroup.OnCheckedChangeListener {

	static final String[] DETAIL_TYPES = { "standardDetail", "letgoalDetail", "sxpanDetail" };
	/** The request tags the screen's reply handler matches, and the odds types asked for. */
	static final String[] DATA_TAGS = { "ouZhiData", "yaPanData", "sxPanData" };
	static final String[] ODDS_TYPES = { "standard", "letgoal", "sxpan" };

	final ZqExplainActivity activity;

	OddsTopCheckedListener(ZqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = group.indexOfChild(group.findViewById(checkedId));
		activity.detailType = DETAIL_TYPES[index];
		activity.showDetailHeaders(activity.detailType);
		fetch(activity, index, false);
		activity.requestAnalysisData(false);
	}

	static void fetch(ZqExplainActivity activity, int index, boolean refresh) {
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.analysisDataService.fetchAnalysisAlt(AnalysisConstants.JCZQ_SERVICE, DATA_TAGS[index], activity.homeTeamOdds,
				activity.matchKey, ODDS_TYPES[index], refresh);
	}
}
