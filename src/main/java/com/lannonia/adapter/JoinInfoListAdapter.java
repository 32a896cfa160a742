/*
 * Shows the group-buy plans, one inflated row each. Its context and lottery lookup are
 * field-injected by Guice, so an instance must come from the injector before any row is drawn.
 * setList replaces the data and refreshes the view at once.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the group-buy list: lottery and batch, starter, amount, and how much is bought and
 * guaranteed.
 */
public class JoinInfoListAdapter extends BaseAdapter {

	@Inject
	private LotteryHallConfig lotteryManager;
	@Inject
	private Context context;

	private List<HeMaiInfoBean> list = new ArrayList<HeMaiInfoBean>();

	public void setList(List<HeMaiInfoBean> list) {
		// A null list becomes an empty one, so getCount can always call size.
		this.list = list == null ? new ArrayList<HeMaiInfoBean>() : list;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.join_info_item, parent, false);
		}
		// Every text is set on each call, so a recycled row shows only this plan. The amount is
		// fen turned into whole yuan by long division, so "12345" reads 123元, and the progress
		// reads like "进度60%+保20%".
		HeMaiInfoBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.joinInfoLottery)).setText(lotteryManager.getLotteryTitle(bean.getLotNo())
				+ " " + bean.getBatchCode());
		((TextView) convertView.findViewById(R.id.joinInfoStarter)).setText("发起人：" + bean.getStarterName());
		((TextView) convertView.findViewById(R.id.joinInfoAmount)).setText("方案金额：" + Long.parseLong(bean.getTotalAmt()) / 100 + "元");
		((TextView) convertView.findViewById(R.id.joinInfoProgress)).setText("进度" + bean.getBuyProgress() + "%+保"
				+ bean.getSafeProgress() + "%");
		return convertView;
	}
}
