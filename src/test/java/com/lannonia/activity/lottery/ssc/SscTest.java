/*
 * Robolectric tests of 时时彩 (Ssc) that use the login, waiting and hall helpers of SsqTest and
 * OldK3Test. The first test opens Ssc from the hall and waits through the issue's close dialog to
 * the next issue. It then picks 二星直选 and pays one issue, checking the bet code. The second test
 * builds Ssc directly, confirms the same pick and reads the tracking plan's first-issue yield.
 */
package com.lannonia.activity.lottery.ssc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.IntelligentTrackingNumber;
import com.lannonia.activity.lottery.k3.OldK3Test;
import com.lannonia.activity.lottery.ssq.SsqTest;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class SscTest {

	/**
	 * 时时彩 from the hall: the countdown reaches the close, the reminder shows and the next issue
	 * counts; then 二星直选 十位 1, 个位 2 and 3 (2 bets, 4 元) is paid for it.
	 */
	@Test
	public void theIssueClosesAndABetIsPlacedOnTheNext() throws Exception {
		LotteryServer.shared();
		SsqTest.logIn();
		Ssc ssc = (Ssc) OldK3Test.openFromHall("时时彩");
		// A non-null batchCode marks the current issue as loaded; its value is kept to detect the
		// switch.
		SsqTest.waitFor(() -> ssc.batchCode != null);
		String first = ssc.batchCode;
		AlertDialog dialog = OldK3Test.waitForCloseDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		dialog.dismiss();
		OldK3Test.runUntil(() -> !first.equals(ssc.batchCode));
		TextView time = ssc.findViewById(R.id.topLotteryTimeText);
		// The countdown must name the new issue before betting, so the bet goes to it.
		OldK3Test.runUntil(() -> time.getText().toString().startsWith("距" + ssc.batchCode + "期截止"));
		// Tag 1 selects 二星直选; view ids 1, 12 and 13 are the balls 十位 1, 个位 2 and 个位 3.
		ssc.commonTopLayout.findViewWithTag(1).performClick();
		ssc.findViewById(1).performClick();
		ssc.findViewById(12).performClick();
		ssc.findViewById(13).performClick();
		JSONObject bet = OldK3Test.payOneIssue(ssc, 4);
		// 十位 01, then 个位 02 and 03 after the bar.
		assertEquals("2D:01|02,03", bet.getString("bet_code"));
		// info joins the issue that was current after the switch.
		assertEquals(ssc.batchCode + "_400_1", bet.getString("info"));
	}

	/** 二星直选 十位 1, 个位 2 and 3 (2 bets, 4 元): a bet wins 100 元, so the plan's first issue yields 96 元, 2400%. */
	@Test
	public void thePlanYieldsFollowThePlaysPrize() throws Exception {
		LotteryServer.shared();
		Ssc ssc = Robolectric.buildActivity(Ssc.class, new Intent(RuntimeEnvironment.getApplication(), Ssc.class)).setup().get();
		ssc.commonTopLayout.findViewWithTag(1).performClick();
		ssc.findViewById(1).performClick();
		ssc.findViewById(12).performClick();
		ssc.findViewById(13).performClick();
		// Confirm starts the tracking plan for a result; its intent is taken from that request.
		ssc.findViewById(R.id.betConfirmBtn).performClick();
		IntelligentTrackingNumber itn = Robolectric.buildActivity(IntelligentTrackingNumber.class,
				shadowOf(ssc).getNextStartedActivityForResult().intent).setup().get();
		SsqTest.waitFor(() -> itn.findViewById(R.id.trackYield) != null);
		// The first issue yields 100 元 − 4 元 = 96 元, and 96 / 4 = 24, shown as 2400%.
		assertEquals("96元 2400%", ((TextView) itn.findViewById(R.id.trackYield)).getText().toString());
	}
}
