/*
 * Read-only list adapter for an order's Euro Cup guesses. Each row fills id, name and odds from
 * the bean at its position; nothing is toggled or highlighted.
 */
package com.lannonia.activity.lottery.eurocup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.prize.R;

import java.util.List;

/**
 * A Euro Cup order's guesses in its detail: id, team(s) and odds, one row each.
 */
public class EuroDetailAdapter extends BaseAdapter {

	private final Context context;
	private final List<EuroCupOrderDetatilBean> list;

	public EuroDetailAdapter(Context context, List<EuroCupOrderDetatilBean> list, String lotNo) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can exist before the detail arrives;
		// getItem and getView are only asked for positions below this count.
		return list == null ? 0 : list.size();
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
		if (convertView == null) {
			// A recycled row is reused as it is, since all three texts are overwritten on every
			// bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.eurocup_older_detail_item, parent, false);
		}
		EuroCupOrderDetatilBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.euroDetailId)).setText(bean.getId());
		((TextView) convertView.findViewById(R.id.euroDetailName)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.euroDetailOdds)).setText(bean.getOdds());
		return convertView;
	}
}
