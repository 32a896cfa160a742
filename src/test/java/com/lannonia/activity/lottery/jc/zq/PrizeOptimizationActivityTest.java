/*
 * Opens the football match list, picks three odds across two matches, opens the order screen's
 * prize optimization and types a plan amount, then checks the plans spread over the two resulting
 * combinations. The helpers come from ZqMainActivityTest, which supplies the login, list, tap,
 * text and balance steps. The bet is read from the shared LotteryServer's received list.
 */
package com.lannonia.activity.lottery.jc.zq;

import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.balance;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.logIn;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.open;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.order;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.tap;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.text;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.lottery.jc.JCOrdersActivity;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LotteryServer;

/** 奖金优化 of a 2串1 of 主胜 1.45 / 平 3.30 (周X001) with 主胜 1.62 (周X002): two combinations, odds 2.349 and 5.346. */
@RunWith(RobolectricTestRunner.class)
public class PrizeOptimizationActivityTest {

	/** The order screen's 奖金优化 with the plan amount typed in. */
	private static PrizeOptimizationActivity optimize(String amount) throws Exception {
		ZqMainActivity list = open(0);
		tap(list, "胜 1.45");
		tap(list, "平 3.30");
		tap(list, "胜 1.62");
		// The order screen, built from the intent the list's 确定 starts.
		JCOrdersActivity order = order(list);
		order.findViewById(R.id.buy_jc_prize_optimization_btn).performClick();
		Intent intent = shadowOf(order).getNextStartedActivity();
		// The optimization screen is built from the intent the order screen started; the amount is
		// typed only after setup, and the plans shown afterwards follow it.
		PrizeOptimizationActivity optimization = Robolectric.buildActivity(PrizeOptimizationActivity.class, intent).setup().get();
		((EditText) optimization.findViewById(R.id.betAmountEdit)).setText(amount);
		return optimization;
	}

	private static String row(Activity optimization, int i) {
		// Each row is a string: the combination on the first line, and odds, multiple and prize on
		// the second.
		return (String) ((ListView) optimization.findViewById(R.id.listView)).getAdapter().getItem(i);
	}

	/** 平均 at 20元: 7 and 3 倍 (prizes 32.89 and 32.08) sent as two 2串1 and charged 20元. */
	@Test
	public void averageOptimizationIsPaid() throws Exception {
		logIn();
		PrizeOptimizationActivity optimization = optimize("20");
		// Worked: 7 × 2元 × 2.349 = 32.886 → 32.89 and 3 × 2元 × 5.346 = 32.076 → 32.08; 7 + 3 = 10
		// multiples of 2元 make 20元.
		assertEquals("2注，共20元，预计奖金32.08~32.89元", text(optimization, R.id.prizeOptInfoText));
		assertTrue(row(optimization, 0), row(optimization, 0).matches("周.001 主胜 × 周.002 主胜\n赔率2.35  7倍  奖金32.89元"));
		double balance = balance();
		// Index of the first request the pay sends; that request is read as the bet.
		int before = LotteryServer.shared().received.size();
		optimization.findViewById(R.id.prizeOptPayBtn).performClick();
		waitFor(optimization::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(optimization).getResultCode());
		assertEquals(balance - 20, balance(), 0.001);
		JSONObject bet = LotteryServer.shared().received.get(before).getJSONObject("betAndGift");
		assertEquals("1", bet.getString("prizeOptimizeType"));
		// Multiples are sent per combination, in row order, joined by a comma.
		assertEquals("7,3", bet.getString("lotmulti"));
		// Combinations are separated by !, and the \1 backreference requires every match key to
		// carry the same date.
		assertTrue(bet.getString("bet_code"), bet.getString("bet_code")
				.matches("2:2\\|(\\d{8})001=3010:3;\\1002=3010:3!2:2\\|\\1001=3010:1;\\1002=3010:3"));
	}

	/** 博热 and 博冷 bring the other combination up to the amount and weight the lowest / highest odds; 2元 is too little. */
	@Test
	public void hotAndColdWeightTheirCombinationAndTooLittleIsRefused() throws Exception {
		logIn();
		PrizeOptimizationActivity optimization = optimize("20");
		optimization.findViewById(R.id.hotOptimization).performClick();
		// 博热: 8 × 2 × 2.349 = 37.58 on the lower odds and 2 × 2 × 5.346 = 21.38, still 20元 in
		// total.
		assertTrue(row(optimization, 0).endsWith("8倍  奖金37.58元"));
		assertTrue(row(optimization, 1).endsWith("2倍  奖金21.38元"));
		optimization.findViewById(R.id.coldOptimization).performClick();
		// 博冷: 5 multiples each, 5 × 2 × 2.349 = 23.49 and 5 × 2 × 5.346 = 53.46, so the higher
		// odds carry the bigger prize.
		assertTrue(row(optimization, 0).endsWith("5倍  奖金23.49元"));
		assertTrue(row(optimization, 1).endsWith("5倍  奖金53.46元"));
		((EditText) optimization.findViewById(R.id.betAmountEdit)).setText("2");
		List<JSONObject> received = LotteryServer.shared().received;
		int before = received.size();
		optimization.findViewById(R.id.prizeOptPayBtn).performClick();
		// 2元 is below the 4元 that one 2元 multiple of each of the two combinations costs.
		assertEquals("计划购买金额不能少于4元", ShadowToast.getTextOfLatestToast());
		// The refused pay recorded no request.
		assertEquals(before, received.size());
	}
}
