/*
 * Shows the user's record for each lottery, one inflated row per entry with its name and counts.
 * setList swaps the list in without refreshing, so the rows change only once the adapter is
 * notified.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.model.PersonExpertValueBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal centre's record page: per lottery the user's bets and wins.
 */
public class ExpertListAdapter extends BaseAdapter {

	private final Context context;
	private List<PersonExpertValueBean> list = new ArrayList<PersonExpertValueBean>();

	public ExpertListAdapter(Context context, PublicMethod publicMethod) {
		this.context = context;
	}

	public void setList(List<PersonExpertValueBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, but both texts are set on every call, so no earlier entry's
		// values remain.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.personal_expert_item, parent, false);
		// A record of 5 bets and 2 wins reads "投注5次，中奖2次".
		PersonExpertValueBean value = list.get(position);
		((TextView) view.findViewById(R.id.expertLotteryName)).setText(value.getLotname());
		((TextView) view.findViewById(R.id.expertRecord)).setText("投注" + value.getBetCount() + "次，中奖" + value.getWinCount() + "次");
		return view;
	}
}
