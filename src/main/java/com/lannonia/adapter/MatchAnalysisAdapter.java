/*
 * Fills the football analysis groups from one data bean and rebuilds them on each setData call.
 */
package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.JCAnalysisDataBean;

/**
 * A football match's analysis groups: past meetings and each team's recent games.
 */
public class MatchAnalysisAdapter extends TextGroupAdapter {

	public MatchAnalysisAdapter(Context context, JCAnalysisDataBean data, String homeTeamId, String guestTeamId) {
		super(context);
		setData(data);
	}

	public void setData(JCAnalysisDataBean data) {
		// Groups are cleared first, so a second call replaces them instead of adding to them. The
		// titles use the schedule's team names.
		clearGroups();
		addGroup("交战历史", data.getHistory());
		addGroup(data.getSchedule().getHomeTeam() + " 近期战绩", data.getHomeRecent());
		addGroup(data.getSchedule().getGuestTeam() + " 近期战绩", data.getGuestRecent());
		notifyDataSetChanged();
	}
}
