package com.lannonia.activity.lottery.eurocup;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.lannonia.util.PublicMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The Euro Cup order's totals: every picked option is one single bet of 2 元 a multiple. Shows
 * "N注M倍 共X元" and refreshes whenever the adapter's rows change.
 */
public class EuroCupBetCalculator {

	private List<EuroCupInfoBean> matches;
	private EuroCupBaseAdapter adapter;
	private TextView infoText;
	private EditText multipleEdit;

	public void init(Context context, List<EuroCupInfoBean> matches, String lotNo, boolean singleMode,
			EuroCupBaseAdapter adapter, TextView infoText, EditText multipleEdit) {
		this.matches = matches;
		this.adapter = adapter;
		this.infoText = infoText;
		this.multipleEdit = multipleEdit;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refresh();
			}
		});
		refresh();
	}

	public long getBetCount() {
		return adapter.getSelectedCount();
	}

	/** Empty or unreadable text counts as 1. */
	private long getMultiple() {
		try {
			return Long.parseLong(PublicMethod.filterNumber(multipleEdit.getText().toString().trim()));
		} catch (Exception e) {
			return 1;
		}
	}

	public long getTotalAmount() {
		return getBetCount() * getMultiple() * 2;
	}

	/** The picked options' ids joined by ","; "" when none is picked. */
	public String getBetCode() {
		StringBuilder code = new StringBuilder();
		for (EuroCupInfoBean bean : matches) {
			if (bean.getIsSelected()) {
				code.append(code.length() == 0 ? "" : ",").append(bean.getId());
			}
		}
		return code.toString();
	}

	/** "low~high": the smallest and largest prize of one picked option (odds × 2 × multiple). */
	public String getPredictMoney() {
		BigDecimal low = null;
		BigDecimal high = null;
		for (EuroCupInfoBean bean : matches) {
			if (bean.getIsSelected()) {
				BigDecimal prize = new BigDecimal(bean.getOdds()).multiply(BigDecimal.valueOf(2 * getMultiple()));
				low = low == null || prize.compareTo(low) < 0 ? prize : low;
				high = high == null || prize.compareTo(high) > 0 ? prize : high;
			}
		}
		return low == null ? "" : low.setScale(2, RoundingMode.HALF_UP) + "~" + high.setScale(2, RoundingMode.HALF_UP);
	}

	public void refresh() {
		infoText.setText(getBetCount() + "注" + getMultiple() + "倍 共" + getTotalAmount() + "元");
	}

	public void clear() {
		matches.clear();
		refresh();
	}
}
