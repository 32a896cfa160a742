/*
 * Tests 快乐十分 with OldK3Test's helpers: the issue closes with the dialog, the top bar shows it
 * closed, and a bet is then paid for the next issue.
 */
package com.lannonia.activity.lottery.kl10f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.lottery.k3.OldK3Test;
import com.lannonia.activity.lottery.ssq.SsqTest;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class HappyTenMinTest {

	/**
	 * 快乐十分 from the hall: the top bar counts down to "已截止" and the dialog shows; then 任选二 of
	 * three numbers (3 bets, 6 元) is paid for the next issue.
	 */
	@Test
	public void theIssueClosesAndABetIsPlacedOnTheNext() throws Exception {
		LotteryServer.shared();
		SsqTest.logIn();
		HappyTenMin kl10 = (HappyTenMin) OldK3Test.openFromHall("快乐十分");
		SsqTest.waitFor(() -> kl10.batchCode != null);
		String first = kl10.batchCode;
		AlertDialog dialog = OldK3Test.waitForCloseDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		// While the close dialog shows, the top bar reads the closed issue's batch code followed
		// by "期 已截止".
		assertEquals(first + "期 已截止", ((TextView) kl10.findViewById(R.id.topLotteryTimeText)).getText().toString());
		dialog.dismiss();
		OldK3Test.runUntil(() -> !first.equals(kl10.batchCode));
		// Play tabs are found by tag in the top layout, and tag 1 is 任选二.
		kl10.topLayout.findViewWithTag(1).performClick();
		// Ball ids are one below the numbers they bet: 0, 4 and 9 become 01, 05 and 10. Choosing 2
		// of 3 numbers gives 3 bets, or 6 元 at 2 元 a bet.
		for (int ball : new int[] { 0, 4, 9 }) {
			kl10.findViewById(ball).performClick();
		}
		JSONObject bet = OldK3Test.payOneIssue(kl10, 6);
		assertEquals("R2:01,05,10", bet.getString("bet_code"));
		// Only the batch code and the 600 fen are checked; what follows them is not.
		assertTrue(bet.getString("info").startsWith(kl10.batchCode + "_600_"));
	}
}
