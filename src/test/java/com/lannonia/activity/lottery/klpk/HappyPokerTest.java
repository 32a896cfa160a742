/*
 * Tests 快乐扑克 with OldK3Test's helpers: the issue closes with the dialog, then a two-suit 同花单选 bet
 * is paid for the next issue.
 */
package com.lannonia.activity.lottery.klpk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.lottery.k3.OldK3Test;
import com.lannonia.activity.lottery.ssq.SsqTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class HappyPokerTest {

	/**
	 * 快乐扑克 from the hall: the issue closes with the dialog; then the high play 同花单选 with
	 * two suits (2 bets, 4 元) is paid for the next issue.
	 */
	@Test
	public void theIssueClosesAndABetIsPlacedOnTheNext() throws Exception {
		LotteryServer.shared();
		SsqTest.logIn();
		HappyPoker poker = (HappyPoker) OldK3Test.openFromHall("快乐扑克");
		SsqTest.waitFor(() -> poker.batchCode != null);
		String first = poker.batchCode;
		AlertDialog dialog = OldK3Test.waitForCloseDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		dialog.dismiss();
		OldK3Test.runUntil(() -> !first.equals(poker.batchCode));
		// Tag 2 picks the 同花 play, and its option must be 单选 for the bet code below.
		poker.topLayout.findViewWithTag(2).performClick();
		assertEquals("单选", poker.playOption);
		// Ids 0 and 3 are the suits bet as 01 and 04, which makes 2 bets of 2 元, or 4 元.
		poker.findViewById(0).performClick();
		poker.findViewById(3).performClick();
		JSONObject bet = OldK3Test.payOneIssue(poker, 4);
		assertEquals("TH:01,04", bet.getString("bet_code"));
		assertEquals(poker.batchCode + "_400_1", bet.getString("info"));
	}
}
