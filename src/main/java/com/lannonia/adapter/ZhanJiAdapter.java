package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqZhanJiBean;

/**
 * A basketball match's records, a group per kind (past meetings, each team's games).
 */
public class ZhanJiAdapter extends TextGroupAdapter {

	public ZhanJiAdapter(Context context, LqZhanJiBean data, String homeName, String awayName) {
		super(context);
		updateData(data);
	}

	public void updateData(LqZhanJiBean data) {
		clearGroups();
		addGroups(data.getResult());
		notifyDataSetChanged();
	}
}
