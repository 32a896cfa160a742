package com.lannonia.component;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import co.BetAdapter;

/**
 * The 北京单场 pass types (单关 and N串1, at most maxTeamFlag matches; 胜负过关 5006 from 3串1), and
 * from the picked matches the bets, the amount, the bet code and the predicted prize. The bet code
 * is the football one (ZqCodeBuilder): per pass type "k:k|teamId=lotNo:option,option;..." with "*"
 * after a 胆's teamId, pass types joined by "!"; the odds text the same with "@SP" after each
 * option. A 北单 bet wins 65% of 2元 × the product of its SP values.
 */
public class BetCalculator {

	private static final double RETURN_RATE = 0.65;
	private static final int[] CHECK_TEXT_IDS = {R.string.jc_touzhu_check1, R.string.jc_touzhu_check2,
			R.string.jc_touzhu_check3, R.string.jc_touzhu_check4, R.string.jc_touzhu_check5,
			R.string.jc_touzhu_check6, R.string.jc_touzhu_check7};

	private Context context;
	private List<FootBallSingleInfoBean> matches;
	private int maxTeamFlag;
	private String lotNo;
	private BetAdapter adapter;
	private TextView infoText;
	private TextView prizeText;
	private TextView multipleText;
	/** The chosen pass sizes, 1 for 单关. */
	private final TreeSet<Integer> passes = new TreeSet<Integer>();
	private long betCount;
	private double minPrize;
	private double maxPrize;

	public void init(Context context, List<FootBallSingleInfoBean> matches, int maxTeamFlag, String lotNo,
			boolean defaultPass, BetAdapter adapter, TextView infoText, TextView prizeText, TextView multipleText) {
		this.context = context;
		this.matches = matches;
		this.maxTeamFlag = maxTeamFlag;
		this.lotNo = lotNo;
		this.adapter = adapter;
		this.infoText = infoText;
		this.prizeText = prizeText;
		this.multipleText = multipleText;
		passes.clear();
		if (defaultPass && maxTeamFlag >= minPass()) {
			passes.add(maxTeamFlag);
		}
		refresh();
	}

	private int minPass() {
		return "5006".equals(lotNo) ? 3 : 1;
	}

	/** The hint of a pass size: 单关 or N串1. */
	public int getGuoguanHintRes(int size) {
		return size <= 1 ? R.string.jc_touzhu_DAN : CHECK_TEXT_IDS[Math.min(size, 8) - 2];
	}

	/** A box per pass size the picked matches allow; a change reprices. */
	public View getGuoguanView() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int most = Math.min(maxTeamFlag, picked().size());
		for (int size = minPass(); size <= most; size++) {
			final int passSize = size;
			CheckBox box = new CheckBox(context);
			box.setText(context.getString(getGuoguanHintRes(size)));
			box.setChecked(passes.contains(size));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						passes.add(passSize);
					} else {
						passes.remove(passSize);
					}
					refresh();
				}
			});
			layout.addView(box);
		}
		return layout;
	}

	private List<FootBallSingleInfoBean> picked() {
		List<FootBallSingleInfoBean> picked = new ArrayList<FootBallSingleInfoBean>();
		for (FootBallSingleInfoBean bean : matches) {
			if (!bean.selectedStateMap.isEmpty()) {
				picked.add(bean);
			}
		}
		return picked;
	}

	/** Recounts the bets and the prize and shows them with the multiple. */
	public void refresh() {
		List<FootBallSingleInfoBean> picked = picked();
		int n = picked.size();
		long[] counts = new long[n];
		double[] maxSp = new double[n];
		double[] minSp = new double[n];
		boolean[] dans = new boolean[n];
		for (int i = 0; i < n; i++) {
			List<String[]> picks = adapter.picks(picked.get(i));
			counts[i] = picks.size();
			minSp[i] = Double.MAX_VALUE;
			for (String[] pick : picks) {
				double sp = JcMatchUtils.toOdds(pick[1]);
				maxSp[i] = Math.max(maxSp[i], sp);
				minSp[i] = Math.min(minSp[i], sp);
			}
			dans[i] = picked.get(i).isDan();
		}
		betCount = 0;
		maxPrize = 0;
		minPrize = 0;
		for (int size : passes) {
			if (size > n) {
				continue;
			}
			double[] sums = new double[3];
			sums[2] = Double.MAX_VALUE;
			subsets(counts, maxSp, minSp, dans, size, 0, 0, 1, 1, 1, sums);
			betCount += (long) sums[0];
			maxPrize += sums[1] * 2 * RETURN_RATE;
			if (minPrize == 0 && sums[2] != Double.MAX_VALUE) {
				minPrize = sums[2] * 2 * RETURN_RATE;
			}
		}
		int multiple = getMultiple();
		infoText.setText(betCount + "注" + multiple + "倍 共" + getAmount() + "元");
		prizeText.setText("预计奖金: " + getPredictMoney());
	}

	/**
	 * Over the size-match subsets from "from" on that hold every 胆: sums[0] += the bets (product
	 * of the pick counts), sums[1] += the product of the highest SPs, sums[2] = the least product
	 * of the lowest SPs.
	 */
	private static void subsets(long[] counts, double[] maxSp, double[] minSp, boolean[] dans, int size, int from,
			int taken, long bets, double high, double low, double[] sums) {
		if (taken == size) {
			for (int i = from; i < dans.length; i++) {
				if (dans[i]) {
					return;
				}
			}
			sums[0] += bets;
			sums[1] += high;
			sums[2] = Math.min(sums[2], low);
			return;
		}
		for (int i = from; i < counts.length; i++) {
			subsets(counts, maxSp, minSp, dans, size, i + 1, taken + 1, bets * counts[i], high * maxSp[i],
					low * minSp[i], sums);
			if (dans[i]) {
				break;
			}
		}
	}

	private int getMultiple() {
		try {
			return Integer.parseInt(PublicMethod.filterNumber(multipleText.getText().toString().trim()));
		} catch (Exception e) {
			return 0;
		}
	}

	public long getBetCount() {
		return betCount;
	}

	/** 元: 2 per bet and multiple. */
	public long getAmount() {
		return betCount * getMultiple() * 2;
	}

	/** "min~max元" for the multiple. */
	public String getPredictMoney() {
		int multiple = getMultiple();
		return String.format("%.2f~%.2f元", minPrize * multiple, maxPrize * multiple);
	}

	/** The chosen pass types, e.g. "单关,2串1"; "" when none. */
	public String getGuoguanText() {
		StringBuilder text = new StringBuilder();
		for (int size : passes) {
			text.append(text.length() == 0 ? "" : ",").append(context.getString(getGuoguanHintRes(size)));
		}
		return text.toString();
	}

	public String getBetCode() {
		return build(false);
	}

	public String getBetOdds() {
		return build(true);
	}

	private String build(boolean withOdds) {
		List<FootBallSingleInfoBean> picked = picked();
		StringBuilder code = new StringBuilder();
		for (int size : passes) {
			if (size > picked.size()) {
				continue;
			}
			code.append(code.length() == 0 ? "" : "!").append(size).append(':').append(size).append('|');
			for (int i = 0; i < picked.size(); i++) {
				FootBallSingleInfoBean bean = picked.get(i);
				code.append(i == 0 ? "" : ";").append(bean.getTeamId()).append(bean.isDan() ? "*" : "").append('=')
						.append(lotNo).append(':');
				List<String[]> picks = adapter.picks(bean);
				for (int p = 0; p < picks.size(); p++) {
					code.append(p == 0 ? "" : ",").append(picks.get(p)[0]);
					if (withOdds) {
						code.append('@').append(picks.get(p)[1]);
					}
				}
			}
		}
		return code.toString();
	}

	/** No pass type chosen; the totals are zero. */
	public void clear() {
		passes.clear();
		refresh();
	}
}
