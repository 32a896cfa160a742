/*
 * Robolectric tests of 双色球 (Ssq) with public helpers that other tests reuse: waitFor polling,
 * waitForStart, logIn as caiyou11 and balance of user 10000011. Balls are tapped by view id: 0 to
 * 32 are red 01 to 33 and 33 upward are blue, except in 胆拖. The tests check bet counting, the cap
 * and machine pick on an empty confirm, and that a red number is never in both dan and tuo. The
 * payment test goes through IntelligentTrackingNumber and reads the last requestBet that
 * LotteryServer recorded.
 */
package com.lannonia.activity.lottery.ssq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.buy.high.IntelligentTrackingNumber;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class SsqTest {

	public static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 200 rounds of a 25 ms sleep and a main-looper idle; it returns without failing on
		// timeout.
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next screen of that class started by any screen (earlier starts are passed over). */
	public static Intent waitForStart(Class<?> screen) throws Exception {
		// Each round takes one started intent, and ones of another class are dropped at once.
		// Sleeping happens only when none is queued, so the cap is 200 intents plus waits, and
		// null is returned after it.
		for (int round = 0; round < 200; round++) {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (started != null && screen.getName().equals(started.getComponent().getClassName())) {
				return started;
			}
			if (started == null) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		return null;
	}

	/** As the hall (BuyActivity) opens 双色球. */
	public static Ssq open() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ssq.class);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		final Ssq ssq = Robolectric.buildActivity(Ssq.class, intent).setup().get();
		// A non-null batchCode means the issue is loaded and bets can be priced against it.
		waitFor(() -> ssq.batchCode != null);
		return ssq;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static View viewWithText(View view, String text) {
		// contentEquals compares the CharSequence directly, so styled text matches too.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Logs in as caiyou11 (the number-lottery user of the stand-in) through the login screen. */
	public static void logIn() throws Exception {
		final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou11");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishing marks the login as done.
		waitFor(login::isFinishing);
	}

	public static double balance() {
		return Double.parseDouble(JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000011"))
				.getJSONObject("result").getString("balance"));
	}

	/** 6 red and 2 blue: 2 bets, paid for one batch (调整方案, 1 期), charged 4 元 and kept as one order. */
	@Test
	public void zhixuanBetOfTwoBetsIsPaidOnce() throws Exception {
		logIn();
		Ssq ssq = open();
		// Ids 0 to 5 are red 01 to 06 and 33, 34 are blue 01, 02: C(6,6) × 2 = 2 bets, 4 元.
		for (int ball : new int[] { 0, 1, 2, 3, 4, 5, 33, 34 }) {
			ssq.findViewById(ball).performClick();
		}
		assertEquals("共2注", text(ssq, R.id.betZhuShuText));
		assertEquals("4元", text(ssq, R.id.betAmountText));
		ssq.findViewById(R.id.betConfirmBtn).performClick();
		Intent plan = shadowOf(ssq).getNextStartedActivityForResult().intent;
		assertEquals(IntelligentTrackingNumber.class.getName(), plan.getComponent().getClassName());
		final IntelligentTrackingNumber itn = Robolectric.buildActivity(IntelligentTrackingNumber.class, plan).setup().get();
		// An empty amount means the plan is still loading.
		waitFor(() -> text(itn, R.id.betAmount).length() > 0);
		viewWithText(itn.getWindow().getDecorView(), "调整方案").performClick();
		((EditText) itn.findViewById(R.id.qiShuChangeEdit)).setText("1");
		// After this press the test waits for 共4元; the second press below is the one expected to
		// pay.
		itn.findViewById(R.id.betBtn).performClick();
		waitFor(() -> "共4元".equals(text(itn, R.id.betAmount)));
		double before = balance();
		itn.findViewById(R.id.betBtn).performClick();
		assertNotNull(waitForStart(BetSuccessActivity.class));
		assertEquals(before - 4, balance(), 0.001);
		JSONObject bet = null;
		// All recorded requests are scanned and the last requestBet wins, so any earlier test's
		// bets on the shared server are passed over.
		for (JSONObject request : LotteryServer.shared().received) {
			if ("requestBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
		assertEquals("01,02,03,04,05,06|01,02", bet.getString("bet_code"));
		assertEquals("2", bet.getString("zhushu"));
		assertEquals(ssq.batchCode + "_400_1", bet.getString("info"));
	}

	/** In 胆拖 a red number goes to dan or tuo, not both: picking it in tuo clears it in dan. */
	@Test
	public void aRedNumberIsNeverBothDanAndTuo() throws Exception {
		Ssq ssq = open();
		ssq.findViewById(R.id.playDantuoBtn).performClick();
		ssq.findViewById(0).performClick();
		// In 胆拖 id 33 is red 01 in tuo; tapping it clears the same number from dan.
		ssq.findViewById(33).performClick();
		assertEquals(0, ssq.ballAreas[0].ballTable.getSelectedCount());
		assertEquals(1, ssq.ballAreas[1].ballTable.getSelectedCount());
	}

	/** 16 red and 16 blue are 128,128 bets: refused, no order screen. */
	@Test
	public void moreThanTenThousandBetsAreRefused() throws Exception {
		Ssq ssq = open();
		for (int ball = 0; ball < 16; ball++) {
			ssq.findViewById(ball).performClick();
			ssq.findViewById(33 + ball).performClick();
		}
		// 16 red and 16 blue give C(16,6) × 16 = 8008 × 16 = 128128 bets, above 10000.
		assertEquals("共128128注", text(ssq, R.id.betZhuShuText));
		ssq.findViewById(R.id.betConfirmBtn).performClick();
		assertEquals("单次投注不能超过10000注", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(ssq).getNextStartedActivity());
	}

	/** Confirm with nothing picked makes a machine pick of one bet. */
	@Test
	public void anEmptyPickBecomesAMachinePick() throws Exception {
		Ssq ssq = open();
		assertEquals("请选择号码", text(ssq, R.id.betZhuShuText));
		ssq.findViewById(R.id.betConfirmBtn).performClick();
		// A machine pick is 6 red and 1 blue, one bet, and this confirm starts no screen.
		assertEquals(6, ssq.ballAreas[0].ballTable.getSelectedCount());
		assertEquals(1, ssq.ballAreas[1].ballTable.getSelectedCount());
		assertEquals("共1注", text(ssq, R.id.betZhuShuText));
		assertTrue(shadowOf(ssq).getNextStartedActivity() == null);
	}
}
