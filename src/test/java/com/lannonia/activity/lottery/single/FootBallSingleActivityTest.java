/*
 * Robolectric tests of 北京单场 from login to the paid order. openList logs in as caiyou01, opens the
 * screen class that LotteryHallConfig maps to "bjdc", waits for the match rows and chooses a play
 * in the title's popup. Tests then tap "choice SP" boxes, and openOrders builds
 * SingleOrderActivity from the intent started by the list's OK button. pay presses 确定 and returns
 * the last requestBet body that LotteryServer.shared() recorded after the press. The calls must
 * come in that order, since each step builds on the screen the previous one started. The tests
 * compare bet codes, amounts and the balance of user 10000001.
 */
package com.lannonia.activity.lottery.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import roboguice.RoboGuice;
import server.LotteryServer;

/** 北京单场 from the hall's "bjdc" tile to the paid order; the stand-in's SP values are in data.json "bjdc". */
@RunWith(RobolectricTestRunner.class)
public class FootBallSingleActivityTest {

	/**
	 * Polls up to 200 rounds, sleeping 25 ms each round and then idling the main looper so posted
	 * callbacks run. On timeout it returns without failing, so the caller's next assertion is what
	 * fails.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The shown view under view whose text is text. */
	static View find(View view, String text) {
		// The search is depth-first in child order and the first exact match is returned, the
		// TextView itself rather than any parent.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// null means no match; tap turns that into an AssertionError.
		return null;
	}

	static void tap(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter with no convertView, so rows outside the
			// visible area are searched too.
			View found = find(list.getAdapter().getView(i, null, list), text);
			if (found != null) {
				found.performClick();
				return;
			}
		}
		throw new AssertionError("no " + text);
	}

	static double balance() {
		return Double.parseDouble(JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000001"))
				.getJSONObject("result").getString("balance"));
	}

	/** Logged in, the list opened from the hall's "bjdc" tile, its matches loaded, the play chosen in the title's switcher. */
	static FootBallSingleActivity openList(String play) throws Exception {
		// LotteryServer.shared() is touched before the login request is made.
		LotteryServer.shared();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou01");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishing marks the login as done before the list is opened.
		waitFor(login::isFinishing);

		// The screen class is looked up as the hall would look it up; the asSubclass call below
		// fails if "bjdc" maps to some other class.
		Class<?> screen = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryHallConfig.class)
				.lotteryActivityClasses.get("bjdc");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		FootBallSingleActivity list = (FootBallSingleActivity) Robolectric.buildActivity(screen.asSubclass(FootBallSingleActivity.class), intent).setup().get();
		ListView rows = list.findViewById(R.id.singleListView);
		// At least one match row must be loaded before the play is switched and rows are tapped.
		waitFor(() -> rows.getAdapter().getCount() > 0);
		list.findViewById(R.id.topTitleLayout).performClick();
		// Tapping the title opens the play switcher, which is taken as the latest popup window.
		PopupWindow plays = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		find(plays.getContentView(), play).performClick();
		return list;
	}

	/** The order screen's 确定 and the bet that reached the stand-in. */
	static JSONObject pay(SingleOrderActivity order) throws Exception {
		List<JSONObject> received = LotteryServer.shared().received;
		// The count before the press limits the search below to requests this payment sent.
		int sent = received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		// When no screen was started, the latest toast becomes the failure message.
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("240615", success.getStringExtra("Batchcode"));
		JSONObject bet = null;
		// A later requestBet overwrites an earlier one, so the last bet sent is returned; null if
		// none was sent.
		for (int i = sent; i < received.size(); i++) {
			if ("requestBet".equals(received.get(i).getString("command"))) {
				bet = received.get(i).getJSONObject("betAndGift");
			}
		}
		return bet;
	}

	static SingleOrderActivity openOrders(FootBallSingleActivity list) {
		list.findViewById(R.id.singleOkBtn).performClick();
		return Robolectric.buildActivity(SingleOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/** 胜 of the first two matches, 2串1: 1 bet of 2 元, read back against the SP values and charged. */
	@Test
	public void singleParlayIsPaid() throws Exception {
		FootBallSingleActivity list = openList("让球胜平负");
		ListView rows = list.findViewById(R.id.singleListView);
		tap(rows, "胜 2.35");
		tap(rows, "胜 1.88");
		assertEquals("已选2场比赛", ((TextView) list.findViewById(R.id.singleSelectedText)).getText().toString());

		SingleOrderActivity order = openOrders(list);
		assertEquals("1注1倍 共2元", ((TextView) order.findViewById(R.id.buy_jc_older_info)).getText().toString());
		// With one bet the estimate's low and high ends are equal.
		assertEquals("预计奖金: 5.74~5.74元", ((TextView) order.findViewById(R.id.buy_jc_older_prize_info)).getText().toString());

		double before = balance();
		JSONObject bet = pay(order);
		assertEquals("5001", bet.getString("lotno"));
		// Both matches carry choice 3 for 胜; betOdds is the same code with each SP appended after
		// @.
		assertEquals("2:2|1=5001:3;2=5001:3", bet.getString("bet_code"));
		assertEquals("2:2|1=5001:3@2.35;2=5001:3@1.88", bet.getString("betOdds"));
		// 1 bet at 2 元 is charged.
		assertEquals(before - 2, balance(), 0.001);
	}

	/** 比分 (5005): 1:0 and 2:1 of the first match, 1:1 of the second, 2串1: 2 bets of 2 元, checked against the SP values and charged. */
	@Test
	public void scoreParlayIsPaid() throws Exception {
		FootBallSingleActivity list = openList("比分");
		ListView rows = list.findViewById(R.id.singleListView);
		tap(rows, "1:0 7.20");
		tap(rows, "2:1 7.90");
		tap(rows, "1:1 6.85");
		SingleOrderActivity order = openOrders(list);
		ListView picked = order.findViewById(R.id.buy_jc_older_team_listview);
		// Both picks of match 1 share one row, as "1:0 7.20  2:1 7.90".
		assertNotNull(find(picked.getAdapter().getView(0, null, picked), "1:0 7.20  2:1 7.90"));
		assertEquals("北单比分投注", ((TextView) order.findViewById(R.id.topCenterTitle)).getText().toString());
		// Two scores of match 1 times one score of match 2 give 2 bets, 2 元 each, so 4 元.
		assertEquals("2注1倍 共4元", ((TextView) order.findViewById(R.id.buy_jc_older_info)).getText().toString());
		// The low end pairs 1:0 (7.20) with 6.85; the high end pairs 2:1 (7.90) with 6.85.
		assertEquals("预计奖金: 64.12~70.35元", ((TextView) order.findViewById(R.id.buy_jc_older_prize_info)).getText().toString());

		double before = balance();
		JSONObject bet = pay(order);
		assertEquals("5005", bet.getString("lotno"));
		// Scores are written as digits: 1:0 as 10, 2:1 as 21, 1:1 as 11; several picks of one
		// match are joined by commas.
		assertEquals("2:2|1=5005:10,21;2=5005:11", bet.getString("bet_code"));
		assertEquals("2:2|1=5005:10@7.20,21@7.90;2=5005:11@6.85", bet.getString("betOdds"));
		assertEquals(before - 4, balance(), 0.001);
	}

	/** 胜负过关 (5006) takes 3 matches at least: with 2 the order screen refuses and sends nothing. */
	@Test
	public void winLosePassNeedsThreeMatches() throws Exception {
		FootBallSingleActivity list = openList("胜负过关");
		ListView rows = list.findViewById(R.id.singleListView);
		tap(rows, "胜 2.35");
		tap(rows, "负 3.25");
		SingleOrderActivity order = openOrders(list);
		int sent = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		assertEquals("至少选择三场比赛！", ShadowToast.getTextOfLatestToast());
		// The refusal holds on both counts: nothing new reached LotteryServer and the order screen
		// stays open.
		assertTrue(LotteryServer.shared().received.size() == sent && !order.isFinishing());
	}
}
