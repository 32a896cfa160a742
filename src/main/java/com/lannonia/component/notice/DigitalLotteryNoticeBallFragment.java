/*
 * Inflates a header of batch and pool text over a list of draws. The adapter exists from
 * construction, so setLotNo and setHistory work before onCreateView, but the setters that touch
 * text views need the view inflated first. setHistory replaces the adapter's draws, and the
 * adapter's own setBatchCode adds a leading row for the batch on sale. The rows read this
 * fragment's goldLottery flag, while setPoolAmount takes its own flag.
 */
package com.lannonia.component.notice;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.model.BaseBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The draws above a number-lottery screen's balls: the batch on sale and the pool, then the
 * latest draws (the batch on sale first, "等待开奖" for a draw not out yet).
 */
public class DigitalLotteryNoticeBallFragment extends Fragment {

	private TextView batchText;
	private TextView poolText;
	private ListView historyList;
	private final HistoryAdapter adapter = new HistoryAdapter();
	private boolean goldLottery;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.digital_notice_ball_fragment, container, false);
		batchText = (TextView) view.findViewById(R.id.currentBatchText);
		poolText = (TextView) view.findViewById(R.id.poolAmountText);
		historyList = (ListView) view.findViewById(R.id.historyList);
		historyList.setAdapter(adapter);
		return view;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public void setLotNo(String lotNo) {
		adapter.lotNo = lotNo;
	}

	public void setPoolAmount(String amount, boolean goldLottery) {
		// An empty or null amount shows --. Otherwise the unit follows the flag passed in, so 500
		// with true gives 奖池：500金币.
		poolText.setText("奖池：" + (TextUtils.isEmpty(amount) ? "--" : amount + (goldLottery ? "金币" : "元")));
	}

	public ListView getHistoryListView() {
		return historyList;
	}

	/** Draws the list again (after a login or a paid bet). */
	public void refresh(boolean refresh) {
		// The argument is not read; the call only redraws the rows.
		adapter.notifyDataSetChanged();
	}

	public void setBatchCode(String batchCode) {
		// This updates only the header text. The batch row in the list comes from
		// HistoryAdapter.setBatchCode.
		batchText.setText("第" + batchCode + "期");
	}

	public HistoryAdapter getAdapter() {
		return adapter;
	}

	public int getHistoryHeight() {
		return historyList.getHeight();
	}

	/** In gold mode the list has the batch line above it too. */
	public int getGoldHistoryHeight() {
		// Both heights come from the last layout, so they are 0 until the views have been laid
		// out.
		return historyList.getHeight() + batchText.getHeight();
	}

	public void setHistory(String lotNo, List<BaseBean> beans) {
		adapter.lotNo = lotNo;
		adapter.prizeInfos.clear();
		// Each bean is cast to PrizeInfoBean, so any other BaseBean subtype throws
		// ClassCastException.
		for (BaseBean bean : beans) {
			adapter.prizeInfos.add((PrizeInfoBean) bean);
		}
		adapter.notifyDataSetChanged();
	}

	/** The batch on sale, then the draws. */
	public class HistoryAdapter extends BaseAdapter {
		String lotNo;
		String batchCode;
		final List<PrizeInfoBean> prizeInfos = new ArrayList<PrizeInfoBean>();

		public void setBatchCode(String batchCode) {
			this.batchCode = batchCode;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A non-null batchCode adds one row at the top, so 5 draws plus a batch give 6 rows.
			return prizeInfos.size() + (batchCode == null ? 0 : 1);
		}

		@Override
		public Object getItem(int position) {
			// With a batch, position 0 is the batch String and later positions shift down by one
			// to reach the draws. getView tells the two kinds of row apart by type.
			return batchCode == null ? prizeInfos.get(position) : position == 0 ? batchCode : prizeInfos.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are plain TextViews built in code, and one handed back by the list is reused as
			// it is.
			TextView row = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
			Object item = getItem(position);
			if (item instanceof String) {
				row.setText("第" + item + "期  " + (goldLottery ? "金币投注中" : "投注中"));
			} else {
				PrizeInfoBean prizeInfo = (PrizeInfoBean) item;
				String winCode = prizeInfo.getWinCode();
				row.setText("第" + prizeInfo.getBatchCode() + "期  "
						+ (TextUtils.isEmpty(winCode) ? "等待开奖" : winCode.replace(",", " ").replace("|", " + ")));
			}
			return row;
		}
	}
}
