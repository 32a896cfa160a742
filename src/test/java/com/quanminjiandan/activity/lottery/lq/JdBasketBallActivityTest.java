/*
 * Drives the basketball match list under Robolectric as a user would. It logs in through the login
 * screen, opens the list from the bet success screen, taps pick boxes found by their shown text,
 * confirms into the order screen and pays. It then checks the bet body the LotteryServer received,
 * along with toasts and screen texts. Robolectric records started activities but does not run
 * them, so each test builds the next screen from the intent it finds in the shadow and hands
 * results back with receiveResult. idleUntil waits for background work.
 */
package com.quanminjiandan.activity.lottery.lq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.prize.R;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.model.JdLqTeamsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.LotteryServer;
import util.ResourceUtil;

@RunWith(RobolectricTestRunner.class)
public class JdBasketBallActivityTest {

	/**
	 * Runs at most 100 rounds of a 50 ms sleep followed by a main-looper idle, so it waits about 5
	 * s at most. It returns quietly when time runs out, so a condition that is never met shows up
	 * as a failure in the next assertion instead.
	 */
	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int round = 0; round < 100 && !done.getAsBoolean(); round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The shown view with this text, or a box of the row whose text starts with it. */
	/** The betAndGift of the last bet the stand-in received; requests sent after it are passed over. */
	private static JSONObject lastBet(LotteryServer server) {
		// Stays null when no request holds betAndGift, and the callers' getString then throws a
		// NullPointerException.
		JSONObject bet = null;
		// Iterates a snapshot of the list, so requests added while it runs are not seen.
		for (JSONObject request : new ArrayList<>(server.received)) {
			// A later request without betAndGift keeps the earlier bet, so the newest bet wins.
			bet = request.containsKey("betAndGift") ? request.getJSONObject("betAndGift") : bet;
		}
		return bet;
	}

	/**
	 * Walks the tree depth-first, checking a view before its children, and matches by text prefix:
	 * "已选" finds "已选2场比赛". It does not check visibility and returns null when nothing matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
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
		return null;
	}

	/**
	 * Climbs from the team's label until the parent's subtree contains the box text, then returns
	 * the first match there. Example: from "湖人(主)" it stops at the smallest container that also
	 * holds a "主胜", so another row's box is not picked.
	 */
	private static View findInRow(Activity activity, String team, String box) {
		View row = find(activity.getWindow().getDecorView(), team);
		while (find((View) row.getParent(), box) == null) {
			row = (View) row.getParent();
		}
		return find((View) row.getParent(), box);
	}

	/**
	 * Every user logs in with the same password, and the login screen finishing is taken as the
	 * sign of success.
	 */
	private static void logIn(String user) throws Exception {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText(user);
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		idleUntil(login::isFinishing);
	}

	/** The list as the bet success screen's 荐单 item opens it, its matches loaded. */
	private static JdBasketBallActivity openList() throws Exception {
		// The list is reached as from a paid ticket: this screen, opened with a Lotno extra,
		// offers the 荐单 item.
		Intent paid = new Intent(RuntimeEnvironment.getApplication(), BetSuccessActivity.class).putExtra("Lotno", "1001");
		BetSuccessActivity success = Robolectric.buildActivity(BetSuccessActivity.class, paid).setup().get();
		success.findViewById(R.id.jianDanItem).performClick();
		// The click only records the start for result, so the list is built by hand from that
		// intent and made visible so that views lay out.
		JdBasketBallActivity list = Robolectric.buildActivity(JdBasketBallActivity.class,
				shadowOf(success).getNextStartedActivityForResult().intent).setup().visible().get();
		// A match label on screen means the match data has arrived.
		idleUntil(() -> find(list.getWindow().getDecorView(), "勇士(客)") != null);
		return list;
	}

	@Test
	public void pickedMatchesReachTheOrderScreenAndTheirBetIsPaid() throws Exception {
		LotteryServer server = LotteryServer.shared();
		logIn("caiyou01");
		JdBasketBallActivity list = openList();
		// Switches to the 胜负 play before picking, so the boxes below are that play's.
		find(list.getWindow().getDecorView(), "胜负").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		findInRow(list, "湖人(主)", "主胜").performClick();
		findInRow(list, "凯尔特人(主)", "客胜").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// One pick in each of two matches counts as two matches.
		assertEquals("已选2场比赛", ((TextView) find(list.getWindow().getDecorView(), "已选")).getText().toString());
		find(list.getWindow().getDecorView(), "确定").performClick();

		// The next started activity's intent feeds the order screen, which is built by hand like
		// the list.
		Intent started = shadowOf(list).getNextStartedActivity();
		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class, started).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The list's picks carry over into the order screen's boxes.
		assertTrue(((JdMyCheckBox) findInRow(order, "湖人(主)", "主胜")).isChecked());
		// Two one-pick matches make one 2串1 bet of 2元.
		assertTrue(find(order.getWindow().getDecorView(), "2场 2串1 1注 共2元").isShown());
		find(order.getWindow().getDecorView(), "付款").performClick();
		idleUntil(order::isFinishing);

		// The test reads the newest bet, so requests from earlier logins or tests on the shared
		// server do not disturb it.
		JSONObject bet = lastBet(server);
		assertEquals("3001", bet.getString("lotno"));
		// Each match appears as its id, then a colon and its pick code, followed by a semicolon,
		// in the order of the match ids.
		assertEquals("2串1|周一301:1;周一302:0;", bet.getString("bet_code"));
		// The 2元 on screen goes out as "200".
		assertEquals("200", bet.getString("amount"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("投注成功"));
	}

	/** 混合过关: 全部玩法 and a 胜分差-only match's 胜分差投注 open the 胜分差 picker; the picks are bet. */
	@Test
	public void aSfcPickInTheMixedPlayReachesTheOrderScreen() throws Exception {
		LotteryServer server = LotteryServer.shared();
		logIn("caiyou01");
		JdBasketBallActivity list = openList();
		// No play tab is tapped here, so the list stays in the mixed play, and 全部玩法 opens a popup.
		findInRow(list, "湖人(主)", "全部玩法").performClick();
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		find(picker, "客胜1-5").performClick();
		find(picker, "确定").performClick();
		((ExpandableListView) list.findViewById(ResourceUtil.getInstance(list).getId("jdTeamList"))).setSelection(6);
		shadowOf(Looper.getMainLooper()).idle();
		findInRow(list, "雄鹿(主)", "胜分差投注").performClick();
		picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		find(picker, "主胜6-10").performClick();
		find(picker, "确定").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(find(list.getWindow().getDecorView(), "已选1项").isShown());
		find(list.getWindow().getDecorView(), "确定").performClick();

		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().visible().get();
		// The two picks from two matches again make one 2串1 bet of 2元.
		assertTrue(find(order.getWindow().getDecorView(), "2场 2串1 1注 共2元").isShown());
		find(order.getWindow().getDecorView(), "付款").performClick();
		idleUntil(order::isFinishing);
		JSONObject bet = lastBet(server);
		// The test expects these pick codes for 客胜1-5 and 主胜6-10.
		assertEquals("2串1|周一301:12;周二302:7;", bet.getString("bet_code"));
	}

	/** Short of balance, the ticket goes to the recharge screen; an unpaid recharge brings it back unpaid. */
	@Test
	public void aShortTicketBackFromAnUnpaidRechargeKeepsItsPicks() throws Exception {
		LotteryServer.shared();
		// The test expects this user's balance to fall short of the 100元 ticket below.
		logIn("caiyou03");
		JdBasketBallActivity list = openList();
		findInRow(list, "湖人(主)", "主胜").performClick();
		findInRow(list, "凯尔特人(主)", "客胜").performClick();
		find(list.getWindow().getDecorView(), "确定").performClick();
		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class,
				shadowOf(list).getNextStartedActivityForResult().intent).setup().visible().get();
		((EditText) order.findViewById(ResourceUtil.getInstance(order).getId("jdMultipleEdit"))).setText("50");
		find(order.getWindow().getDecorView(), "付款").performClick();
		idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// The order screen started the recharge for a result, and its intent is kept so the result
		// can be routed back.
		IntentForResult toRecharge = shadowOf(order).getNextStartedActivityForResult();

		// The controller is kept so the test can drive the recharge screen's lifecycle around the
		// pay screen.
		ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, toRecharge.intent).setup();
		RechargeActivity recharge = controller.get();
		// The balance text ending in 元 shows that the balance has loaded.
		idleUntil(() -> ((TextView) recharge.findViewById(R.id.personBalance)).getText().toString().endsWith("元"));
		ListView payTypes = (ListView) recharge.findViewById(R.id.rechargeTypeList);
		// Clicks the first pay type's row view, taken from the adapter because it may not be laid
		// out yet.
		payTypes.getAdapter().getView(0, null, payTypes).performClick();
		idleUntil(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
		Intent toPay = shadowOf(recharge).getNextStartedActivityForResult().intent;
		// Pauses and stops the recharge screen, as it would be while the pay screen is on top.
		controller.pause().stop();
		// Builds whichever activity the recharge screen started, looked up by its class name.
		Activity pay = Robolectric.buildActivity(Class.forName(toPay.getComponent().getClassName()).asSubclass(Activity.class), toPay).setup().get();
		// Going back without paying gives the recharge screen a not-paid result.
		pay.onBackPressed();
		shadowOf(recharge).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		controller.restart().resume();
		// The recharge screen sets its own result once it handles the pay result.
		idleUntil(() -> shadowOf(recharge).getResultIntent() != null);
		assertEquals("0", shadowOf(recharge).getResultIntent().getStringExtra("status"));
		recharge.onBackPressed();
		// Routes the recharge result to the order screen, as the system would on return.
		shadowOf(order).receiveResult(toRecharge.intent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());

		assertFalse(order.isFinishing());
		// The ticket keeps its picks and its multiple: 2元 × 50 = 100元.
		assertTrue(find(order.getWindow().getDecorView(), "2场 2串1 1注 共100元").isShown());
	}

	@Test
	public void theOrderListTakesNoEleventhMatch() throws Exception {
		// Builds 11 matches and opens the order screen directly with them, skipping the list.
		ArrayList<JdLqTeamsInfo> teams = new ArrayList<JdLqTeamsInfo>();
		for (int i = 0; i < 11; i++) {
			JdLqTeamsInfo info = new JdLqTeamsInfo();
			info.setTeamId("周一" + (301 + i));
			info.setHomeTeam("主队" + i);
			info.setGuestTeam("客队" + i);
			info.setV0("1.80");
			info.setV3("1.90");
			// Only the first ten are picked, which puts the order at its ten-match limit.
			if (i < 10) {
				info.selectedStateMap.put(1, true);
			}
			teams.add(info);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JdJcLqOrderActivity.class);
		intent.putExtra("lotteryType", "3001");
		intent.putExtra("selectedTeams", teams);
		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();

		// A picked match still changes its pick: 主胜 off, then 客胜 on.
		findInRow(order, "主队0(主)", "主胜").performClick();
		findInRow(order, "主队0(主)", "客胜").performClick();
		assertEquals("{0=true}", teams.get(0).selectedStateMap.toString());
		((ListView) order.findViewById(ResourceUtil.getInstance(order).getId("jdOrderList"))).setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		JdMyCheckBox eleventh = (JdMyCheckBox) findInRow(order, "主队10(主)", "主胜");
		// A click on the unpicked eleventh match must be refused: the box stays unchecked, the
		// match's state map stays empty, and a toast names the limit.
		eleventh.performClick();
		assertFalse(eleventh.isChecked());
		assertTrue(teams.get(10).selectedStateMap.isEmpty());
		assertEquals("最多选择10场比赛", ShadowToast.getTextOfLatestToast());
	}
}
