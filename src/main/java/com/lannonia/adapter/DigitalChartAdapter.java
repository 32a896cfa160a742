/*
 * Draws each draw result as a plain TextView row built in code. setList, setGoldLottery and
 * setCurrentBatchCode only store values and do not refresh the list, so a change shows only after
 * the adapter is notified.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.model.PrizeInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart screen's draw list (开奖情况): a row per draw, "第X期" and its numbers ("等待开奖" before
 * the draw). A gold game's batch on sale is marked.
 */
public class DigitalChartAdapter extends BaseAdapter {

	private final Context context;
	private List<PrizeInfoBean> list = new ArrayList<PrizeInfoBean>();
	private boolean goldLottery;
	private String currentBatchCode;
	private String lotNo;

	public DigitalChartAdapter(Context context) {
		this.context = context;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public void setCurrentBatchCode(String currentBatchCode) {
		this.currentBatchCode = currentBatchCode;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setList(List<PrizeInfoBean> list) {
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
	public View getView(int position, View view, ViewGroup parent) {
		TextView row = view == null ? new TextView(context) : (TextView) view;
		row.setPadding(20, 16, 20, 16);
		PrizeInfoBean prize = list.get(position);
		// Commas become spaces and the bar becomes a plus, so "01,02|03" shows as "01 02 + 03". An
		// empty or null code shows the waiting text instead.
		String code = TextUtils.isEmpty(prize.getWinCode()) ? "等待开奖" : prize.getWinCode().replace(",", " ").replace("|", " + ");
		row.setText("第" + prize.getBatchCode() + "期  " + code);
		// Only a gold game's row whose batch equals the current one is tinted. Every other row is
		// reset to transparent, so a recycled view loses an old tint, and a null batch never
		// matches.
		row.setBackgroundColor(goldLottery && prize.getBatchCode() != null && prize.getBatchCode().equals(currentBatchCode)
				? Color.rgb(255, 236, 179) : Color.TRANSPARENT);
		return row;
	}
}
