/*
 * Turns the order's picked options into every combination the chosen passes allow, then spreads a
 * plan amount over those combinations as whole multiples of 2 each. It shows each combination's
 * odds, multiple and prize. onCreate builds the combinations and their odds products once. Every
 * change to the amount field or the mode radio group reruns optimize, which rewrites multiples,
 * the list and the summary. Paying or starting a group buy first writes the combinations and the
 * current multiples into the basket's shared bet object through fillBetRequest.
 */
package com.lannonia.activity.lottery.jc.zq;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.activity.lottery.join.JoinActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.BetDialogLauncher;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.JCAddViewMiss;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.EncryptHelper;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;
import com.lannonia.util.cache.RWSharedPreferences;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import callback.LotteryBatchCallback;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 奖金优化 of a 竞彩足球 order (JCOrdersActivity, request 1005). Extras: lotno, amount, beiShu,
 * isDanGuan, selects (the chosen N串1 button ids, N - 2). The order's bets (JCAddViewMiss's bet list)
 * are split into their combinations, each N串1 of the chosen matches with one option each; the plan
 * amount is spread over them as multiples by the checked mode. Paid as the order's bet with
 * prizeOptimizeType "1", one pass a combination and their multiples in lotmulti, or started as a
 * group buy; a placed order ends the screen with RESULT_OK.
 */
public class PrizeOptimizationActivity extends QmcBaseActivity implements View.OnClickListener, TextWatcher,
		RadioGroup.OnCheckedChangeListener, LotteryBatchCallback, AnalysisContextCallback {

	/**
	 * Sent with each bet and checked in onBetResult and errorCallBack, so replies carrying any
	 * other tag are ignored.
	 */
	private static final String BET_TAG = "PrizeOptimizationActivityBet";

	/**
	 * Only its bet list is read, once, in onCreate; later changes to it don't reach this screen.
	 */
	@Inject
	private JCAddViewMiss mJCAddViewMiss;
	/**
	 * Holds the bet object that fillBetRequest fills in place and that pay and the join button
	 * send on.
	 */
	@Inject
	private NumberBasket numberBasket;
	@Inject
	private LotteryService lotteryService;
	@Inject
	private UserUtils userUtils;
	/**
	 * Source of the user number, the pay-password flag and the free-payment limits.
	 */
	@Inject
	private RWSharedPreferences shellRW;
	@Inject
	private QmcErrorHandler qmcErrorHandler;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.prizeRadioGroup)
	private RadioGroup prizeRadioGroup;
	@InjectView(R.id.listView)
	private ListView listView;
	@InjectView(R.id.betAmountEdit)
	private EditText betAmountEdit;
	@InjectView(R.id.betAmountAddBtn)
	private Button betAmountAddBtn;
	@InjectView(R.id.betAmountSubBtn)
	private Button betAmountSubBtn;
	@InjectView(R.id.unitTextView)
	private TextView unitTextView;
	@InjectView(R.id.prizeOptInfoText)
	private TextView prizeOptInfoText;
	@InjectView(R.id.prizeOptPayBtn)
	private TextView prizeOptPayBtn;
	@InjectView(R.id.prizeOptJoinBtn)
	private TextView prizeOptJoinBtn;

	private BetAndGiftPojo betAndGift;
	private String lotNo;
	/**
	 * 金币 for gold-coin bets, else 元; it is appended to every amount shown.
	 */
	private String currencyUnit;
	/** Each combination's picks, one a match: {day+teamId, play, option, odds, shown name}. */
	private final List<List<String[]>> combinations = new ArrayList<List<String[]>>();
	/** Each combination's odds product and multiple. */
	private double[] odds;
	private long[] multiples;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prize_optimization);
		betAndGift = numberBasket.getBetAndGift();
		lotNo = getIntent().getStringExtra("lotno");
		currencyUnit = betAndGift.isGoldLottery() ? "金币" : "元";
		topCenterTitle.setText("奖金优化");
		unitTextView.setText(currencyUnit);
		List<List<String[]>> picks = new ArrayList<List<String[]>>();
		// One entry per bet match. Its selected keys, sorted ascending by the TreeSet, give that
		// match's picks in a fixed order.
		for (JCAgainstDataBean bean : mJCAddViewMiss.getBetList()) {
			List<String[]> matchPicks = new ArrayList<String[]>();
			for (Integer key : new TreeSet<Integer>(bean.selectedStateMap.keySet())) {
				int global = globalKey(key);
				// The first three entries of option become pick[1] to pick[3]: the play code, the
				// option code and its odds text.
				String[] option = JcMatchUtils.option(bean, global);
				matchPicks.add(new String[] {bean.getDay() + bean.getTeamId(), option[0], option[1], option[2],
						bean.getWeek() + bean.getTeamId() + " " + ("3006".equals(option[0]) ? "让" : "") + BetDialogLauncher.title(global)});
			}
			// A match with no selected key adds no list, so it can't be part of any combination.
			if (!matchPicks.isEmpty()) {
				picks.add(matchPicks);
			}
		}
		// 单关 bets each pick alone. Otherwise each selected id N stands for an (N + 2)-match pass;
		// for example, id 1 gives every 3-match combination, and several ids add their
		// combinations one after another.
		if (getIntent().getBooleanExtra("isDanGuan", false)) {
			combine(picks, 1, 0, new ArrayList<String[]>());
		} else {
			for (int id : getIntent().getIntegerArrayListExtra("selects")) {
				combine(picks, id + 2, 0, new ArrayList<String[]>());
			}
		}
		odds = new double[combinations.size()];
		multiples = new long[odds.length];
		// Each combination's odds are the product of its picks' odds; for example, 2.10 × 1.80 =
		// 3.78 for a two-match pass.
		for (int i = 0; i < odds.length; i++) {
			odds[i] = 1;
			for (String[] pick : combinations.get(i)) {
				odds[i] *= JcMatchUtils.toOdds(pick[3]);
			}
		}
		// The listeners are set before the amount is written, so the setText below already runs
		// optimize over the arrays built above.
		backButton.setOnClickListener(this);
		betAmountAddBtn.setOnClickListener(this);
		betAmountSubBtn.setOnClickListener(this);
		prizeOptPayBtn.setOnClickListener(this);
		prizeOptJoinBtn.setOnClickListener(this);
		prizeRadioGroup.setOnCheckedChangeListener(this);
		betAmountEdit.addTextChangedListener(this);
		betAmountEdit.setText(String.valueOf(getIntent().getLongExtra("amount", 0)));
		qmcErrorHandler.setContext(this);
		// Registered for the bet reply; both steps are undone in onDestroy.
		lotteryService.addListener(this);
		lotteryService.attach(this);
	}

	@Override
	protected void onDestroy() {
		lotteryService.removeListener(this);
		lotteryService.detach(this);
		super.onDestroy();
	}

	/** A pick's global key (JCAgainstDataBean) from its key in the order's one-play list (the code builders'). */
	private int globalKey(int key) {
		// The key is shifted according to the lottery code: 3008 adds 15 (key 2 becomes 17), 3007
		// adds 23, and 3009 counts down from 14 (key 3 becomes 11). Other codes keep the key.
		if ("3008".equals(lotNo)) {
			return 15 + key;
		} else if ("3007".equals(lotNo)) {
			return 23 + key;
		} else if ("3009".equals(lotNo)) {
			return 14 - key;
		}
		return key;
	}

	/** Adds every combination of size matches from index from on, one pick each, after the picks chosen. */
	private void combine(List<List<String[]>> picks, int size, int from, List<String[]> chosen) {
		// chosen is one list shared down the recursion, so a finished combination is copied before
		// chosen is trimmed again.
		if (chosen.size() == size) {
			combinations.add(new ArrayList<String[]>(chosen));
			return;
		}
		// Later picks come only from matches after i, so no match appears twice in a combination.
		// For example, with matches holding 2, 1 and 1 picks, size 2 gives 2 + 2 + 1 = 5
		// combinations.
		for (int i = from; i < picks.size(); i++) {
			for (String[] pick : picks.get(i)) {
				chosen.add(pick);
				combine(picks, size, i + 1, chosen);
				chosen.remove(chosen.size() - 1);
			}
		}
	}

	/**
	 * Empty, non-numeric or out-of-range text (after trimming) counts as 0.
	 */
	private long planAmount() {
		try {
			return Long.parseLong(betAmountEdit.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Odds 3.78 at 8 multiples give 3.78 × 8 × 2 = 60.48.
	 */
	private double prize(int i) {
		return odds[i] * multiples[i] * 2;
	}

	/**
	 * Spreads the plan amount (2 a multiple, at least one each) by the checked mode: 平均 gives one
	 * multiple at a time to the lowest prize, so the prizes come out about equal; 博热 and 博冷 bring
	 * every other combination's prize up to the amount, the rest going to the combination of the
	 * lowest (博热) or the highest (博冷) odds.
	 */
	private void optimize() {
		long amount = planAmount();
		int mode = prizeRadioGroup.getCheckedRadioButtonId();
		// favourite is -1 in 平均 mode, so every combination takes part in the loop. Otherwise it is
		// the index of the lowest (博热) or highest odds, the first one on a tie, since the
		// comparisons are strict. With no button checked, the id is -1 and the highest-odds branch
		// applies.
		int favourite = mode == R.id.averageOptimization ? -1 : 0;
		for (int i = 0; i < odds.length && favourite >= 0; i++) {
			if (mode == R.id.hotOptimization ? odds[i] < odds[favourite] : odds[i] > odds[favourite]) {
				favourite = i;
			}
		}
		Arrays.fill(multiples, 1);
		// left counts 2-unit steps beyond the one multiple each combination already has. An amount
		// below 2 × count makes it negative, so every multiple stays 1. Odd amounts lose their
		// last unit; for example, 21 gives 10 steps.
		long left = amount / 2 - odds.length;
		// A break leaves left as it is, because the decrement runs only after a step is taken.
		for (; left > 0; left--) {
			int lowest = -1;
			for (int i = 0; i < odds.length; i++) {
				// In 平均 mode with odds 2 and 4 and amount 10, prizes 4 and 8 give [2,1]. The tie
				// at 8 and 8 goes to the first, giving [3,1], then [3,2], with prizes 12 and 16.
				if (i != favourite && (lowest < 0 || prize(i) < prize(lowest))) {
					lowest = i;
				}
			}
			// Stops when only the favourite is left, or in 博热/博冷 once the lowest other prize
			// already reaches the amount.
			if (lowest < 0 || favourite >= 0 && prize(lowest) >= amount) {
				break;
			}
			multiples[lowest]++;
		}
		// Unspent steps go to the favourite. For example, 20 over odds 3.78 and 5.00 in 博热 raises
		// the 5.00 combination to 2 (prize 20), then 7 steps take the 3.78 one to 8 (prize 60.48).
		if (favourite >= 0 && left > 0) {
			multiples[favourite] += left;
		}
		// min and max over the rows give the prize range shown in the summary.
		List<String> rows = new ArrayList<String>();
		double min = Double.MAX_VALUE;
		double max = 0;
		for (int i = 0; i < odds.length; i++) {
			List<String> names = new ArrayList<String>();
			for (String[] pick : combinations.get(i)) {
				names.add(pick[4]);
			}
			rows.add(TextUtils.join(" × ", names) + "\n赔率" + String.format("%.2f", odds[i]) + "  " + multiples[i] + "倍  奖金"
					+ String.format("%.2f", prize(i)) + currencyUnit);
			min = Math.min(min, prize(i));
			max = Math.max(max, prize(i));
		}
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.prize_opt_item, rows));
		// The total shown is the amount rounded down to even, the same figure pay uses.
		prizeOptInfoText.setText(amount < 2L * odds.length ? "计划购买金额不能少于" + 2 * odds.length + currencyUnit
				: odds.length + "注，共" + (amount / 2 * 2) + currencyUnit + "，预计奖金" + String.format("%.2f", min) + "~"
						+ String.format("%.2f", max) + currencyUnit);
	}

	/** The optimized bet into the order's request; false, with a toast, when the amount is too small. */
	private boolean fillBetRequest() {
		// Same minimum as the summary: one multiple, at 2 each, per combination.
		if (planAmount() < 2L * odds.length) {
			ToastUtils.show(this, "计划购买金额不能少于" + 2 * odds.length + currencyUnit);
			return false;
		}
		StringBuilder code = new StringBuilder();
		StringBuilder betOdds = new StringBuilder();
		StringBuilder lotmulti = new StringBuilder();
		long total = 0;
		for (int i = 0; i < odds.length; i++) {
			List<String[]> picks = combinations.get(i);
			// Each combination is written as a k:k pass, prefixed with ! after the first, followed
			// by its picks as match=play:option joined by ;. For example,
			// 2:2|A=p:x;B=p:y!2:2|A=p:x;C=p:z. betOdds holds the same text with @odds after each
			// pick.
			String pass = (i == 0 ? "" : "!") + picks.size() + ":" + picks.size() + "|";
			code.append(pass);
			betOdds.append(pass);
			for (int p = 0; p < picks.size(); p++) {
				String pick = (p == 0 ? "" : ";") + picks.get(p)[0] + "=" + picks.get(p)[1] + ":" + picks.get(p)[2];
				code.append(pick);
				betOdds.append(pick).append('@').append(picks.get(p)[3]);
			}
			// lotmulti lists the multiples in combination order, such as 8,2, and total adds them
			// up.
			lotmulti.append(i == 0 ? "" : ",").append(multiples[i]);
			total += multiples[i];
		}
		// The multiples come from the last optimize, so once the amount covers every combination
		// they add up to amount / 2, and the amount set below (200 a multiple) is 100 times the
		// shown total.
		betAndGift.setGolgChargeAmt("0");
		betAndGift.setUserno(shellRW.getString("addInfo", "userno", ""));
		betAndGift.setLotno(lotNo);
		betAndGift.setBettype("bet");
		betAndGift.setLotmulti(lotmulti.toString());
		betAndGift.setBet_code(code.toString());
		betAndGift.setBetOdds(betOdds.toString());
		betAndGift.setAmount("" + total * 200);
		betAndGift.setZhushu("" + odds.length);
		betAndGift.setIsSellWays("1");
		betAndGift.setBatchnum("1");
		betAndGift.setOneBeiMoney("" + odds.length * 200L);
		betAndGift.setPrizeOptimizeType("1");
		// Cleared here; only the balance dialog's confirm sets it.
		betAndGift.setEncPassword("");
		return true;
	}

	/**
	 * As the order screen pays: below the free limit at once, else with the pay password in the
	 * balance dialog, which needs one bound.
	 */
	private void pay() {
		long amount = planAmount() / 2 * 2;
		// The limits come from saved settings, defaulting to 5000 for gold and 50 otherwise.
		// Amounts from the limit up need the pay password.
		long freeLimit = Long.valueOf(betAndGift.isGoldLottery() ? shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000")
				: shellRW.getString("freeSecret", "currentFreeSetting", "50"));
		if (amount < freeLimit) {
			lotteryService.bet(betAndGift, betAndGift.isGoldLottery(), BET_TAG);
		} else if (!"1".equals(shellRW.getString("addInfo", "hasPayPwd", ""))) {
			ToastUtils.show(this, "为保证您账户的安全性，请先绑定支付密码。");
		} else {
			BalanceDialog dialog = new BalanceDialog(this);
			dialog.show();
			// The dialog shows the amount and the account's gold or cash balance.
			dialog.setPayInfo(amount + currencyUnit, "", (betAndGift.isGoldLottery() ? userUtils.getUserBean().getUserAccountBean()
					.getGoldBalance() : userUtils.getUserBean().getUserAccountBean().getBalance()) + currencyUnit, "");
			dialog.setOnConfirmListener(new BalanceDialog.OnConfirmListener() {
				@Override
				public void onConfirm(String password) {
					// The bet goes out only on confirm, with the password encrypted; cancel sends
					// nothing.
					betAndGift.setEncPassword(EncryptHelper.encrypt(password));
					lotteryService.bet(betAndGift, betAndGift.isGoldLottery(), BET_TAG);
				}

				@Override
				public void onCancel() {
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				finish();
				break;
			case R.id.betAmountAddBtn:
			case R.id.betAmountSubBtn:
				// Each press changes the amount by 2, never going below 2 × the combination count.
				// The new text reruns optimize through afterTextChanged.
				long amount = planAmount() + (v.getId() == R.id.betAmountAddBtn ? 2 : -2);
				betAmountEdit.setText(String.valueOf(Math.max(2L * odds.length, amount)));
				break;
			case R.id.prizeOptPayBtn:
				if (!userUtils.isLogin()) {
					// Login uses request 1001, which onActivityResult doesn't act on.
					userUtils.toLogin(this, 1001);
				} else if (fillBetRequest()) {
					pay();
				}
				break;
			case R.id.prizeOptJoinBtn: // 发起合买, within the order screen's bounds
				if (fillBetRequest()) {
					// The bounds are checked on the typed amount, not on the even-rounded one.
					if (planAmount() < 8) {
						ToastUtils.show(this, R.string.join_min_amount);
					} else if (planAmount() > 200000) {
						ToastUtils.show(this, R.string.join_max_amount);
					} else {
						startActivityForResult(new Intent(this, JoinActivity.class), 1000);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a group buy started from here, request 1000, closes this screen with RESULT_OK.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Either change reruns the spread, so the list, summary and multiples follow the current
		// mode and amount.
		optimize();
	}

	@Override
	public void afterTextChanged(Editable s) {
		optimize();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onBetResult(String lotNo, final ReturnBean returnBean, String tag) {
		if (!BET_TAG.equals(tag)) {
			return;
		}
		// The screen switch is posted to run on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(PrizeOptimizationActivity.this, BetSuccessActivity.class);
				intent.putExtra("Lotno", betAndGift.getLotno());
				// The order id and message are read from the reply's result JSON.
				intent.putExtra("orderId", JsonUtils.getValue("id", returnBean.getResult()));
				intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage", returnBean.getResult()));
				intent.putExtra("turnDirection", "puTongBet");
				intent.putExtra("goldLottery", betAndGift.isGoldLottery());
				startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		if (BET_TAG.equals(tag)) {
			qmcErrorHandler.handleError(service, code, message, tag);
		}
	}

	/**
	 * Batch codes, prize info and plain returns aren't used on this screen.
	 */
	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batchCode, int state, String tag) {
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchCode, String tag) {
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfos, String lotNo, String tag) {
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onStringReturn(String tag, ReturnBean returnBean) {
	}
}
