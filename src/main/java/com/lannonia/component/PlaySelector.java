package com.lannonia.component;

import android.app.Activity;
import android.database.DataSetObserver;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.LqTeamsInfo;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import adapter.LqTeamAdapter;

/**
 * 竞彩篮球's pass types (自由过关 k串1) on the order screen, and the bet they make: its count,
 * amount, highest prize and code. The matches are the order screen's list; the adapter tells of
 * every change of picks, 胆 or rows.
 *
 * Bet code (the 竞彩 format of the football builders): one pass type is "k:k|match;match;...",
 * pass types joined by "!", 单关 "1:1|..."; a match is its teamId, "*" for a 胆, "=", its picks per
 * play as "play:key,key" (3001 胜负, 3002 让分胜负, 3004 大小分, 3003 胜分差; keys of LqTeamsInfo),
 * plays joined by "+". The odds text is the same with "@odds" after each key.
 */
public class PlaySelector {

	private Activity activity;
	private List<LqTeamsInfo> teams;
	private int maxTeamFlag;
	private String lotNo;
	private boolean htmlSummary;
	private TextView infoText;
	private TextView prizeText;
	private TextView multipleText;
	private boolean isDanGuan;
	private String currencyUnit = "元";
	/** INVISIBLE when a 胜分差 key is picked in 混合: parlays of at most 4 matches. */
	private int specialPlayVisibility = View.GONE;
	/** The chosen k of k串1. */
	private final TreeSet<Integer> passTypes = new TreeSet<Integer>();
	private LinearLayout passTypeView;

	public void setCurrencyUnit(String currencyUnit) {
		this.currencyUnit = currencyUnit;
	}

	/** Without 单关 the longest parlay the picks allow (maxTeamFlag) is chosen to start with. */
	public void init(Activity activity, List<LqTeamsInfo> teams, int maxTeamFlag, String lotNo, boolean htmlSummary,
			LqTeamAdapter adapter, TextView infoText, TextView prizeText, TextView multipleText, boolean isDanGuan) {
		this.activity = activity;
		this.teams = teams;
		this.maxTeamFlag = maxTeamFlag;
		this.lotNo = lotNo;
		this.htmlSummary = htmlSummary;
		this.infoText = infoText;
		this.prizeText = prizeText;
		this.multipleText = multipleText;
		this.isDanGuan = isDanGuan;
		if (!isDanGuan && maxTeamFlag >= 2) {
			passTypes.add(maxTeamFlag);
		}
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refresh();
			}
		});
		refresh();
	}

	public int getPassTypeNameRes(int count) {
		return new int[] {R.string.jc_touzhu_check1, R.string.jc_touzhu_check2, R.string.jc_touzhu_check3,
				R.string.jc_touzhu_check4, R.string.jc_touzhu_check5, R.string.jc_touzhu_check6,
				R.string.jc_touzhu_check7}[Math.max(0, Math.min(count, 8) - 2)];
	}

	public void setSpecialPlayVisibility(int visibility) {
		specialPlayVisibility = visibility;
	}

	/** A box per k串1 the picks allow: k above the number of 胆, up to the longest parlay. */
	public View getPassTypeView() {
		passTypeView = new LinearLayout(activity);
		passTypeView.setOrientation(LinearLayout.HORIZONTAL);
		fillPassTypeView();
		return passTypeView;
	}

	private void fillPassTypeView() {
		passTypeView.removeAllViews();
		for (int k = Math.max(2, countDan() + 1); k <= maxPass(); k++) {
			final int count = k;
			CheckBox box = new CheckBox(activity);
			box.setText(activity.getString(getPassTypeNameRes(k)));
			box.setChecked(passTypes.contains(k));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						passTypes.add(count);
					} else {
						passTypes.remove(count);
					}
					refresh();
				}
			});
			passTypeView.addView(box);
		}
	}

	/** The longest parlay: maxTeamFlag, the picked matches, 4 with 胜分差 picks. */
	private int maxPass() {
		int max = Math.min(maxTeamFlag, picked().size());
		if ("3003".equals(lotNo) || specialPlayVisibility == View.INVISIBLE) {
			max = Math.min(max, 4);
		}
		return max;
	}

	/** The chosen pass types as "2串1,3串1", "" for none. */
	public String getSelectedPassType() {
		StringBuilder names = new StringBuilder();
		for (int k : passTypes) {
			names.append(names.length() == 0 ? "" : ",").append(k).append("串1");
		}
		return names.toString();
	}

	public String getBetCode() {
		return code(false, false);
	}

	public String getBetOdds() {
		return code(false, true);
	}

	public String getSingleBetCode() {
		return code(true, false);
	}

	public String getSingleBetOdds() {
		return code(true, true);
	}

	private String code(boolean single, boolean withOdds) {
		List<LqTeamsInfo> picked = picked();
		if (picked.isEmpty() || !single && passTypes.isEmpty()) {
			return "";
		}
		StringBuilder matches = new StringBuilder();
		for (LqTeamsInfo team : picked) {
			matches.append(matches.length() == 0 ? "" : ";").append(team.getTeamId())
					.append(!single && team.isDan() ? "*" : "").append("=");
			String lastPlay = "";
			for (int key = 0; key < LqTeamsInfo.OPTION_NAMES.length; key++) {
				if (!team.selectedStateMap.containsKey(key)) {
					continue;
				}
				String play = key < 2 ? "3001" : key < 4 ? "3002" : key < 6 ? "3004" : "3003";
				matches.append(play.equals(lastPlay) ? "," : (lastPlay.isEmpty() ? "" : "+") + play + ":").append(key)
						.append(withOdds ? "@" + team.getOdds(key) : "");
				lastPlay = play;
			}
		}
		if (single) {
			return "1:1|" + matches;
		}
		StringBuilder code = new StringBuilder();
		for (int k : passTypes) {
			code.append(code.length() == 0 ? "" : "!").append(k).append(":").append(k).append("|").append(matches);
		}
		return code.toString();
	}

	/** The highest prize at the current multiple, e.g. "35.10". */
	public String getPredictMoney() {
		return String.format("%.2f", sum(true) * 2 * getMultiple());
	}

	public long getTotalAmount() {
		return getBetCount() * getMultiple() * 2;
	}

	public long getBetCount() {
		return Math.round(sum(false));
	}

	/**
	 * Over the chosen pass types (单关: each match alone), over their parlays holding every 胆, the
	 * sum of the products per match of its number of picks (the bets) or of its highest odds.
	 */
	private double sum(boolean odds) {
		List<LqTeamsInfo> picked = picked();
		double[] values = new double[picked.size()];
		boolean[] dans = new boolean[picked.size()];
		for (int i = 0; i < values.length; i++) {
			LqTeamsInfo team = picked.get(i);
			dans[i] = !isDanGuan && team.isDan();
			for (Integer key : team.selectedStateMap.keySet()) {
				values[i] = odds ? Math.max(values[i], JcMatchUtils.toOdds(team.getOdds(key))) : values[i] + 1;
			}
		}
		double total = 0;
		if (isDanGuan) {
			for (double value : values) {
				total += value;
			}
		} else {
			for (int k : passTypes) {
				total += parlays(values, dans, k, 0, 1, 0);
			}
		}
		return total;
	}

	private static double parlays(double[] values, boolean[] dans, int k, int from, double product, int taken) {
		if (taken == k) {
			for (int i = from; i < dans.length; i++) {
				if (dans[i]) {
					return 0;
				}
			}
			return product;
		}
		double sum = 0;
		for (int i = from; i < values.length; i++) {
			sum += parlays(values, dans, k, i + 1, product * values[i], taken + 1);
			if (dans[i]) {
				break;
			}
		}
		return sum;
	}

	private List<LqTeamsInfo> picked() {
		List<LqTeamsInfo> picked = new ArrayList<LqTeamsInfo>();
		for (LqTeamsInfo team : teams) {
			if (team.selectedStateMap.size() > 0) {
				picked.add(team);
			}
		}
		return picked;
	}

	private int countDan() {
		int dans = 0;
		for (LqTeamsInfo team : picked()) {
			dans += team.isDan() ? 1 : 0;
		}
		return dans;
	}

	private long getMultiple() {
		try {
			return Long.parseLong(PublicMethod.filterNumber(multipleText.getText().toString().trim()));
		} catch (Exception e) {
			return 0;
		}
	}

	/** Drops the pass types the picks no longer allow, then shows the bet and its prize. */
	public void refresh() {
		int dans = countDan();
		int max = maxPass();
		for (Integer k : new ArrayList<Integer>(passTypes)) {
			if (k > max || k <= dans) {
				passTypes.remove(k);
			}
		}
		if (passTypeView != null) {
			fillPassTypeView();
		}
		String info = "共" + getBetCount() + "注，" + getMultiple() + "倍，共" + getTotalAmount() + currencyUnit;
		infoText.setText(htmlSummary ? Html.fromHtml(info.replaceAll("(\\d+)", "<font color='red'>$1</font>")) : info);
		prizeText.setText("预计奖金：最高" + getPredictMoney() + currencyUnit);
	}

	/** No pass type chosen; the picks stay. */
	public void reset() {
		passTypes.clear();
		passTypeView = null;
		refresh();
	}
}
