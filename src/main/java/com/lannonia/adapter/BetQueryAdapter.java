/*
 * Renders one page of bet records from a list that only grows. addData appends a page, and getList
 * hands out that same list, so callers can read or change its rows, such as their selection flags.
 * Neither call refreshes the view, so the caller must notify the adapter. The heMai flag is only
 * stored and read back here.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.model.BetQueryBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the bet records: per bet its lottery and issue, amount (fen shown as yuan, or coins),
 * state and time. In edit mode each row shows whether it is selected.
 */
public class BetQueryAdapter extends BaseAdapter {

	private final Context context;
	private final LotteryHallConfig lotteryManager;
	/**
	 * This flag picks both the lottery name lookup and the unit the amount is shown in.
	 */
	private final boolean goldLottery;
	private final List<BetQueryBean> list = new ArrayList<BetQueryBean>();
	private boolean heMai;
	private boolean editMode;

	public BetQueryAdapter(Context context, LotteryHallConfig lotteryManager, boolean goldLottery) {
		this.context = context;
		this.lotteryManager = lotteryManager;
		this.goldLottery = goldLottery;
	}

	public List<BetQueryBean> getList() {
		return list;
	}

	public void addData(List<BetQueryBean> bets) {
		list.addAll(bets);
	}

	public void setHeMai(boolean heMai) {
		this.heMai = heMai;
	}

	public boolean isHeMai() {
		return heMai;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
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
		// Each call rewrites every field, including the checkbox's visibility and state, so a
		// recycled row keeps nothing from its previous bet.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.bet_query_item, parent, false);
		BetQueryBean bet = list.get(position);
		((TextView) view.findViewById(R.id.betLotteryName)).setText(lotteryManager.getLotteryName(bet.getLotNo(), goldLottery)
				+ " " + bet.getBatchCode() + "期");
		// Gold amounts are shown as they are. Cash amounts are in fen, so 1250 becomes "12.50元".
		String amount = goldLottery ? bet.getAmount() + "金币" : String.format("%.2f元", Double.valueOf(bet.getAmount()) / 100);
		((TextView) view.findViewById(R.id.betAmount)).setText(amount);
		((TextView) view.findViewById(R.id.betState)).setText(bet.getStateMemo());
		((TextView) view.findViewById(R.id.betTime)).setText(bet.getCreateTime());
		CheckBox select = (CheckBox) view.findViewById(R.id.betSelect);
		select.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// A flag of 1 means selected; any other value leaves the box unchecked.
		select.setChecked(bet.getIsSelect() == 1);
		return view;
	}
}
