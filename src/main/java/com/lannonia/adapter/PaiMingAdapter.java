package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqPaiMingBean;

/**
 * A basketball league's ranking, a group per conference or league.
 */
public class PaiMingAdapter extends TextGroupAdapter {

	public PaiMingAdapter(Context context, LqPaiMingBean data, String homeName, String awayName) {
		super(context);
		updateData(data);
	}

	public void updateData(LqPaiMingBean data) {
		clearGroups();
		addGroups(data.getResult());
		notifyDataSetChanged();
	}
}
