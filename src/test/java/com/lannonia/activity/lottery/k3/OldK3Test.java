/*
 * Shared helpers for the high-frequency lottery tests, and the 快三 test itself. openFromHall opens
 * a lottery from the home screen's grid. runUntil advances the main looper in step with real time
 * so the screens' countdowns tick, and waitForCloseDialog waits through it for the close dialog.
 * payOneIssue confirms a pick, sets the chase plan to one issue, pays it and returns the bet the
 * server received. HappyTenMinTest and HappyPokerTest reuse all three helpers.
 */
package com.lannonia.activity.lottery.k3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.buy.high.IntelligentTrackingNumber;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.lottery.newk3.NewK3;
import com.lannonia.activity.lottery.ssq.SsqTest;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class OldK3Test {

	/** Taps the hall's tile named name; the screen the hall starts, built from its intent. */
	public static Activity openFromHall(String name) throws Exception {
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The hall is the home screen's current local activity, and its grid's items are maps that
		// hold the tile name under "textRes".
		GridView grid = home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lotteryKindList);
		// A one-element array lets the lambda record the position. The loop keeps the last
		// matching tile, and −1 means not found yet.
		int[] position = { -1 };
		SsqTest.waitFor(() -> {
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				if (name.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("textRes"))) {
					position[0] = i;
				}
			}
			return position[0] >= 0;
		});
		// The grid is clicked with no row view. The start is recorded on the application's shadow,
		// and the target class is loaded from the intent's component name.
		grid.performItemClick(null, position[0], 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// asSubclass throws if the started component is not an Activity.
		Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** Runs the main looper's clock with the wall clock until done (at most 40 s): the countdowns tick. */
	public static void runUntil(Callable<Boolean> done) throws Exception {
		long last = System.currentTimeMillis();
		// The loop stops when done is true or after 40 s of wall time, without failing. Callers
		// check the outcome themselves.
		for (long end = last + 40000; !done.call() && last < end;) {
			Thread.sleep(50);
			long now = System.currentTimeMillis();
			// Idles the main looper by exactly the real time that passed since the last round, so
			// posted delays fire at the same pace as the wall clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
		}
	}

	/** The close dialog, once the countdown reached the close (an issue is 20 s). */
	public static AlertDialog waitForCloseDialog() throws Exception {
		// The dialog must be both created and showing; a dialog that was created earlier but is
		// not showing does not count.
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static View viewWithText(View view, String text) {
		// contentEquals compares the characters of the text, so a spanned text still matches an
		// equal plain string.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		// A depth-first search in child order that returns the first match, or null. Clicking the
		// null result would throw.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Confirms the pick and pays it for one issue on the chase-plan screen (the user logged in):
	 * the bet the stand-in received, after the success screen opened and the balance went down.
	 */
	public static JSONObject payOneIssue(Activity screen, double amount) throws Exception {
		screen.findViewById(R.id.betConfirmBtn).performClick();
		// The confirm button starts IntelligentTrackingNumber for a result, and that screen is
		// built from the recorded intent.
		Intent plan = shadowOf(screen).getNextStartedActivityForResult().intent;
		IntelligentTrackingNumber itn = Robolectric.buildActivity(IntelligentTrackingNumber.class, plan).setup().get();
		SsqTest.waitFor(() -> text(itn, R.id.betAmount).length() > 0);
		viewWithText(itn.getWindow().getDecorView(), "调整方案").performClick();
		((EditText) itn.findViewById(R.id.qiShuChangeEdit)).setText("1");
		itn.findViewById(R.id.betBtn).performClick();
		// The cast drops the fraction, so an amount of 4.0 becomes "共4元".
		SsqTest.waitFor(() -> ("共" + (int) amount + "元").equals(text(itn, R.id.betAmount)));
		double before = SsqTest.balance();
		itn.findViewById(R.id.betBtn).performClick();
		assertNotNull(SsqTest.waitForStart(BetSuccessActivity.class));
		assertEquals(before - amount, SsqTest.balance(), 0.001);
		JSONObject bet = null;
		// Keeps the last requestBet, which is this payment, because the shared server also holds
		// earlier requests.
		for (JSONObject request : LotteryServer.shared().received) {
			if ("requestBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
		return bet;
	}

	/**
	 * 快三 from the hall: the issue counts down to its close, the dialog shows and the next issue
	 * comes; then 和值 3 and 4 (2 bets, 4 元) are paid for that issue.
	 */
	@Test
	public void theIssueClosesAndABetIsPlacedOnTheNext() throws Exception {
		LotteryServer.shared();
		SsqTest.logIn();
		NewK3 k3 = (NewK3) openFromHall("快三");
		// The test waits until the issue is known and the countdown is below a minute, so the
		// close comes within the 40 s that runUntil allows.
		SsqTest.waitFor(() -> k3.batchCode != null && text(k3, R.id.issueTitleText).startsWith("距") && text(k3, R.id.countdownText).startsWith("00:"));
		String first = k3.batchCode;
		// The title uses the last two characters of the batch code; for example, a code ending in
		// 07 gives "距07期截止".
		assertEquals("距" + first.substring(first.length() - 2) + "期截止", text(k3, R.id.issueTitleText));
		AlertDialog dialog = waitForCloseDialog();
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		assertEquals("继续选号", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.dismiss();
		// The next issue is reached when the batch code has changed and the countdown has left
		// 00:00.
		runUntil(() -> !first.equals(k3.batchCode) && !"00:00".equals(text(k3, R.id.countdownText)));
		assertNotEquals("00:00", text(k3, R.id.countdownText));
		// The views with ids 0 and 1 are the 和值 choices 3 and 4, and they become "03,04" in the
		// bet code.
		k3.findViewById(0).performClick();
		k3.findViewById(1).performClick();
		assertEquals("共2注", text(k3, R.id.betZhuShuText));
		JSONObject bet = payOneIssue(k3, 4);
		assertEquals("1009", bet.getString("lotno"));
		assertEquals("PT_HZ:03,04", bet.getString("bet_code"));
		// 400 is the 4 元 in fen.
		assertEquals(k3.batchCode + "_400_1", bet.getString("info"));
	}
}
