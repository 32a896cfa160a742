package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqAnalysisBean;

/**
 * A basketball match's analysis groups: past meetings and each team's recent games.
 */
public class AnalysisAdapter extends TextGroupAdapter {

	public AnalysisAdapter(Context context, LqAnalysisBean data) {
		super(context);
		updateData(data);
	}

	public void updateData(LqAnalysisBean data) {
		clearGroups();
		addGroup("交战历史", data.getHistory());
		addGroup(data.getHomeName() + " 近期战绩", data.getHomeRecent());
		addGroup(data.getAwayName() + " 近期战绩", data.getAwayRecent());
		notifyDataSetChanged();
	}
}
