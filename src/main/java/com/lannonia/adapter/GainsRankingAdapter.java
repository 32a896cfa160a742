package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The gains ranking of the personal centre, whose page is not built (PersonalCenterActivity's
 * bindGainsRanking is not called): no rows.
 */
public class GainsRankingAdapter extends BaseAdapter {

	public GainsRankingAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
