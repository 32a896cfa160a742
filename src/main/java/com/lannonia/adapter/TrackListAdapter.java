/*
 * Shows each period of a chase plan in a track_number_item row: setData hands in the periods,
 * setGoldLottery picks the unit, and getView writes the batch, multiple, stake and yield texts of
 * the period at that position. setParentView and the lottery number are only stored here.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.model.TrackNumberBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods of a chase plan: batch, multiple, this period's and the running stake, and the
 * yields (HTML, the low and the high prize one under the other).
 */
public class TrackListAdapter extends BaseAdapter {
	private final Context context;
	private final String lotNo;
	/**
	 * Starts empty so the list can be drawn before setData is called.
	 */
	private List<TrackNumberBean> data = new ArrayList<TrackNumberBean>();
	private RelativeLayout parentView;
	private boolean goldLottery;

	public TrackListAdapter(Context context, String lotNo) {
		this.context = context;
		this.lotNo = lotNo;
	}

	/** The screen's root, for pop-ups over a row. */
	public void setParentView(RelativeLayout parentView) {
		this.parentView = parentView;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public void setData(List<TrackNumberBean> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, since each of its four texts is set again below.
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.track_number_item, parent, false);
		TrackNumberBean bean = data.get(position);
		// One unit for every amount in the row: 金币 in the gold lottery, otherwise 元. The stake and
		// yield texts are parsed as HTML so markup in the bean's values is rendered; with stakes
		// 10 and 30 in 元 the stake text reads 10元/累计30元.
		String unit = goldLottery ? "金币" : "元";
		((TextView) row.findViewById(R.id.trackBatchCode)).setText(bean.getBatchCode() + "期");
		((TextView) row.findViewById(R.id.trackMultiple)).setText(bean.getLotMulti() + "倍");
		((TextView) row.findViewById(R.id.trackInput)).setText(Html.fromHtml(bean.getCurrentIssueInput() + unit + "/累计" + bean.getAccumulatedInput() + unit));
		((TextView) row.findViewById(R.id.trackYield)).setText(Html.fromHtml(bean.getAccumulatedYield() + unit + " " + bean.getYieldRate()));
		return row;
	}
}
