/*
 * Shows each Euro Cup option as a row with its name and odds, tinting picked rows. toggle flips an
 * option's picked flag and copies that change into the provider's shared picked list. It then
 * notifies observers, so the rows redraw and anything registered on the adapter, such as
 * EuroCupBetCalculator, recomputes.
 */
package com.lannonia.activity.lottery.eurocup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.prize.R;

import java.util.List;

/**
 * Rows of Euro Cup options (team(s) and odds); a picked one is highlighted. toggle picks or drops
 * an option in the shared picked list.
 */
public class EuroCupBaseAdapter extends BaseAdapter {

	private final Context context;
	private final List<EuroCupInfoBean> list;
	private final EuroCupMatchProvider provider;

	public EuroCupBaseAdapter(Context context, List<EuroCupInfoBean> list, EuroCupMatchProvider provider) {
		this.context = context;
		this.list = list;
		this.provider = provider;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.eurocup_item, parent, false);
		}
		EuroCupInfoBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.euroCupItemName)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.euroCupItemOdds)).setText(bean.getOdds());
		// The background is set both ways on every bind, because a recycled row may still carry
		// the previous option's tint.
		convertView.setBackgroundColor(bean.getIsSelected() ? Color.parseColor("#FDE0DC") : Color.WHITE);
		return convertView;
	}

	/** The picked options among the rows. */
	public int getSelectedCount() {
		// Counts from the rows' own flags, not from the provider's list.
		int count = 0;
		for (EuroCupInfoBean bean : list) {
			if (bean.getIsSelected()) {
				count++;
			}
		}
		return count;
	}

	void toggle(int position) {
		EuroCupInfoBean bean = list.get(position);
		bean.setIsSelected(!bean.getIsSelected());
		// The flag is read after it is flipped, so a pick adds the bean to the shared list and an
		// unpick removes it.
		if (bean.getIsSelected()) {
			provider.getSelectedMatches().add(bean);
		} else {
			provider.getSelectedMatches().remove(bean);
		}
		// This redraws the tints and fires every registered DataSetObserver, which is how
		// EuroCupBetCalculator refreshes its totals.
		notifyDataSetChanged();
	}
}
