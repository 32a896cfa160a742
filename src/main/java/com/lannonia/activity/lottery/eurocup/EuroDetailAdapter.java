package com.lannonia.activity.lottery.eurocup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;


import java.util.List;

/**
 * A Euro Cup order's guesses in its detail; its rows come with the Euro Cup issue.
 */
public class EuroDetailAdapter extends BaseAdapter {

	public EuroDetailAdapter(Context context, List<EuroCupOrderDetatilBean> list, String lotNo) {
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
