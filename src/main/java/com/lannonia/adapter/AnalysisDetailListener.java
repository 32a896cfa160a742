package com.lannonia.adapter;

import android.view.View;

/**
 * A tap on a match's open analysis panel: the match's full analysis (cache and match key, league
 * and season). The analysis screens come with the match-analysis issue; until then the tap does
 * nothing.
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
	}
}
