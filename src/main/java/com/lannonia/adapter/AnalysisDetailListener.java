package com.lannonia.adapter;

import android.content.Intent;
import android.view.View;

import com.lannonia.activity.lottery.jc.zq.ZqExplainActivity;
import com.lannonia.contansts.LotteryHallConfig;

/**
 * A tap on a match's open analysis panel: the match's full analysis (cache and match key, league
 * and season) on the analysis screen.
 */
class AnalysisDetailListener implements View.OnClickListener {
	final BaseJcAgainstAdapter adapter;
	final String cacheKey;
	final String matchKey;
	final String leagueId;
	final String seasonId;

	AnalysisDetailListener(BaseJcAgainstAdapter adapter, String cacheKey, String matchKey, String leagueId,
			String seasonId) {
		this.adapter = adapter;
		this.cacheKey = cacheKey;
		this.matchKey = matchKey;
		this.leagueId = leagueId;
		this.seasonId = seasonId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ZqExplainActivity.class);
		intent.putExtra("lotNo", LotteryHallConfig.LOTTERY_CODE_JCZQ);
		intent.putExtra("eventKey", matchKey);
		intent.putExtra("mfKey", cacheKey);
		intent.putExtra("leagueId", leagueId);
		intent.putExtra("seasonId", seasonId);
		adapter.context.startActivity(intent);
	}
}
