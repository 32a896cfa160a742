package com.lannonia.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.lottery.jc.JCOrdersActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import server.LotteryServer;

/** 竞彩足球 from the match list to the paid order; the stand-in's odds are in data.json "jczq". */
@RunWith(RobolectricTestRunner.class)
public class ZqMainActivityTest {

	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void logIn() throws Exception {
		logIn("caiyou01");
	}

	public static void logIn(String name) throws Exception {
		LotteryServer.shared();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText(name);
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);
	}

	/** The match list as the hall opens it, loaded, in play index play. */
	public static ZqMainActivity open(int play) throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZqMainActivity.class);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		ZqMainActivity list = Robolectric.buildActivity(ZqMainActivity.class, intent).setup().get();
		ExpandableListView view = list.findViewById(R.id.jczqListView);
		waitFor(() -> view.getExpandableListAdapter() != null);
		if (play != 0) {
			list.onPlaySelected(play);
		}
		return list;
	}

	/** The list of the hall's 竞足单关 tile (lotno jzdg), loaded. */
	static ZqMainActivity openSingleTile() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZqMainActivity.class).putExtra("lotno", "jzdg");
		ZqMainActivity list = Robolectric.buildActivity(ZqMainActivity.class, intent).setup().get();
		waitFor(() -> ((ExpandableListView) list.findViewById(R.id.jczqListView)).getExpandableListAdapter() != null);
		return list;
	}

	/** The match list's box whose text ends with text (a box shows "title odds"), in its row's view. */
	static View box(ZqMainActivity list, String text) {
		ExpandableListView view = list.findViewById(R.id.jczqListView);
		for (int g = 0; g < view.getExpandableListAdapter().getGroupCount(); g++) {
			for (int c = 0; c < view.getExpandableListAdapter().getChildrenCount(g); c++) {
				View found = find(view.getExpandableListAdapter().getChildView(g, c, false, null, view), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown view under view whose text ends with text. */
	public static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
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

	public static void tap(ZqMainActivity list, String text) {
		View view = box(list, text);
		assertNotNull("no " + text, view);
		view.performClick();
	}

	static void tap(Activity activity, String text) {
		View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		shadowOf(Looper.getMainLooper()).idle();
		View view = find(root, text);
		assertNotNull("no " + text, view);
		view.performClick();
	}

	/** 确定 on the list: the order screen as the list starts it. */
	public static JCOrdersActivity order(ZqMainActivity list) {
		list.findViewById(R.id.jczqOkBtn).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(JCOrdersActivity.class, intent).setup().get();
	}

	/** Types the password into the balance dialog and pays. */
	public static void payWith(String password) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.balancePasswordEdit)).setText(password);
		dialog.findViewById(R.id.balancePayBtn).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Pays; the order the stand-in kept for it. */
	static JSONObject pay(JCOrdersActivity order) throws Exception {
		int before = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		List<JSONObject> received = LotteryServer.shared().received;
		for (int i = received.size() - 1; i >= before; i--) {
			if ("requestBet".equals(received.get(i).getString("command"))) {
				return received.get(i).getJSONObject("betAndGift");
			}
		}
		return null;
	}

	static double balance() {
		return Double.parseDouble(JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000001"))
				.getJSONObject("result").getString("balance"));
	}

	/** 主胜 of the first two matches, 2串1: 1 bet of 2 元, read back and charged by the stand-in. */
	@Test
	public void winDrawLoseParlayIsPaid() throws Exception {
		logIn();
		ZqMainActivity list = open(0);
		tap(list, "胜 1.45");
		tap(list, "胜 1.62");
		assertEquals("已选2场比赛", text(list, R.id.jczqSelectedText));
		JCOrdersActivity order = order(list);
		assertEquals("1注1倍 共2元", text(order, R.id.buy_jc_older_info));
		assertEquals("理论奖金:4.70元~4.70元 ", text(order, R.id.buy_jc_older_prize_info));
		double balance = balance();
		JSONObject bet = pay(order);
		assertEquals("3010", bet.getString("lotno"));
		assertTrue(bet.getString("bet_code"), bet.getString("bet_code").matches("2:2\\|\\d{8}001=3010:3;\\d{8}002=3010:3"));
		assertEquals("200", bet.getString("amount"));
		assertEquals(balance - 2, balance(), 0.001);
	}

	/** The hall's 竞足单关 tile (lotno jzdg) opens the single plays: one match is a bet (5 倍 by default). */
	@Test
	public void singleTileBetsOneMatch() throws Exception {
		logIn();
		ZqMainActivity list = openSingleTile();
		assertEquals("胜平负单关", text(list, R.id.topTitleText));
		tap(list, "胜 1.45");
		JCOrdersActivity order = order(list);
		assertEquals("1注5倍 共10元", text(order, R.id.buy_jc_older_info));
		JSONObject bet = pay(order);
		assertTrue(bet.getString("bet_code"), bet.getString("bet_code").matches("1:1\\|\\d{8}001=3010:3"));
	}

	/** A list opened after another starts with no picks; its order holds only its own pick. */
	@Test
	public void aNewListStartsWithoutTheLastListsPicks() throws Exception {
		ZqMainActivity first = open(0);
		tap(first, "胜 1.45");
		tap(first, "胜 1.62");
		ZqMainActivity list = openSingleTile();
		assertEquals("已选0场比赛", text(list, R.id.jczqSelectedText));
		tap(list, "胜 1.79");
		JCOrdersActivity order = order(list);
		assertEquals(1, orderRows(order).getChildCount());
		assertEquals("1注5倍 共10元", text(order, R.id.buy_jc_older_info));
	}

	/** 混合过关: 胜 of one match, 比分 1:0 of another from the all-plays dialog; sent as 3011. */
	@Test
	public void mixedBetIsPaid() throws Exception {
		logIn();
		ZqMainActivity list = open(8);
		tap(list, "胜 1.45");
		((View) box(list, "胜 1.62").getParent().getParent()).findViewById(R.id.jc_main_show_detail_button).performClick();
		tap((Activity) list, "1:0 6.10");
		ShadowDialog.getLatestDialog().findViewById(R.id.allPlayOk).performClick();
		JCOrdersActivity order = order(list);
		assertEquals("1注1倍 共2元", text(order, R.id.buy_jc_older_info));
		JSONObject bet = pay(order);
		assertEquals("3011", bet.getString("lotno"));
		assertTrue(bet.getString("bet_code"), bet.getString("bet_code").matches("2:2\\|\\d{8}001=3010:3;\\d{8}002=3007:10"));
		assertTrue(bet.getString("betOdds"), bet.getString("betOdds").endsWith("002=3007:10@6.10"));
	}

	/** 清空 tapped while the match list is still loading: nothing to clear, the list then loads. */
	@Test
	public void clearingBeforeTheListLoads() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZqMainActivity.class);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		// setup() up to its first idle of the main looper: the stand-in's answer is not handled yet.
		ActivityController<ZqMainActivity> opening = Robolectric.buildActivity(ZqMainActivity.class, intent)
				.create().start().postCreate(null).resume();
		ZqMainActivity list = opening.get();
		list.findViewById(R.id.jczqClearBtn).performClick();
		opening.visible().topActivityResumed(true);
		assertEquals("已选0场比赛", text(list, R.id.jczqSelectedText));
		waitFor(() -> ((ExpandableListView) list.findViewById(R.id.jczqListView)).getExpandableListAdapter() != null);
		tap(list, "胜 1.45");
		assertEquals("已选1场比赛", text(list, R.id.jczqSelectedText));
	}

	/** The all-plays dialog: a pick shows "已选1项" on the row's button; that pick dropped, the button asks again. */
	@Test
	public void droppingTheDialogsOnlyPickRestoresTheButtonHint() throws Exception {
		ZqMainActivity list = open(8);
		TextView detail = ((View) box(list, "胜 1.62").getParent().getParent()).findViewById(R.id.jc_main_show_detail_button);
		detail.performClick();
		tap((Activity) list, "1:0 6.10");
		ShadowDialog.getLatestDialog().findViewById(R.id.allPlayOk).performClick();
		assertEquals("已选1项", detail.getText().toString());
		detail.performClick();
		tap((Activity) list, "1:0 6.10");
		ShadowDialog.getLatestDialog().findViewById(R.id.allPlayOk).performClick();
		assertEquals(list.getString(R.string.buy_jc_click_select_text), detail.getText().toString());
	}

	/** Three matches of two picks: 3串4 counts each 2- and 3-match parlay, 3 × 4 + 8 = 20 bets. */
	@Test
	public void comboPassCountsItsParlaysAndPrizeRange() throws Exception {
		ZqMainActivity list = open(0);
		for (String odds : new String[] {"胜 1.45", "平 3.30", "胜 1.62", "平 3.41", "胜 1.79", "平 3.52"}) {
			tap(list, odds);
		}
		JCOrdersActivity order = order(list);
		assertEquals("8注1倍 共16元", text(order, R.id.buy_jc_older_info));
		order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
		tap((Activity) order, "3串4");
		assertEquals("20注1倍 共40元", text(order, R.id.buy_jc_older_info));
		double high = 2 * (3.30 * 3.41 + 3.30 * 3.52 + 3.41 * 3.52 + 3.30 * 3.41 * 3.52);
		assertEquals("理论奖金:4.70元~" + String.format("%.2f", high) + "元 ", text(order, R.id.buy_jc_older_prize_info));
	}

	static ViewGroup orderRows(JCOrdersActivity order) {
		ViewGroup rows = order.findViewById(R.id.buy_jc_older_team_listview);
		rows.measure(0, 0);
		rows.layout(0, 0, 1080, 2000);
		return rows;
	}

	/** 胆: of three matches one may be a 胆, a second is refused. */
	@Test
	public void danIsLimitedToMatchesMinusTwo() throws Exception {
		ZqMainActivity list = open(0);
		for (String odds : new String[] {"胜 1.45", "胜 1.62", "胜 1.79"}) {
			tap(list, odds);
		}
		JCOrdersActivity order = order(list);
		orderRows(order).getChildAt(0).findViewById(R.id.jc_older_dan_btn).performClick();
		orderRows(order).getChildAt(1).findViewById(R.id.jc_older_dan_btn).performClick();
		assertEquals("胆码不能超过1个", ShadowToast.getTextOfLatestToast());
	}

	/** A 6-bet order (two matches of 3 picks and 2), its multiple keypad open with 5 typed. */
	static JCOrdersActivity sixBets() throws Exception {
		ZqMainActivity list = open(0);
		for (String odds : new String[] {"胜 1.45", "平 3.30", "负 5.10", "胜 1.62", "平 3.41"}) {
			tap(list, odds);
		}
		JCOrdersActivity order = order(list);
		order.findViewById(R.id.buy_jc_older_beishu_edit).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fiveBtn).performClick();
		return order;
	}

	/** The balance dialog of a 60 元 ticket (caiyou31, pay password 246810): a wrong pay password is refused with the stand-in's message, the right one pays. */
	@Test
	public void aWrongPayPasswordIsRefused() throws Exception {
		logIn("caiyou31");
		JCOrdersActivity order = sixBets();
		View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		keypad.findViewById(R.id.sureBtn).performClick();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		payWith("999999");
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(order.isFinishing());
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		payWith("246810");
		waitFor(order::isFinishing);
		assertEquals(BetSuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
	}

	/** The multiple keypad of a 6-bet ticket totals every bet: 12 元 a multiple. */
	@Test
	public void theKeypadTotalsEveryBet() throws Exception {
		JCOrdersActivity order = sixBets();
		View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("6注5倍 共60元", ((TextView) keypad.findViewById(R.id.multipleTv)).getText().toString());
	}

	/** Over the bet-count limit (addInfo/jczqBetNumLimit), then over 200,000 元: nothing is sent. */
	@Test
	public void betCountAndAmountLimitsStopThePay() throws Exception {
		logIn();
		ZqMainActivity list = open(0);
		tap(list, "胜 1.45");
		tap(list, "平 3.30");
		tap(list, "胜 1.62");
		JCOrdersActivity order = order(list);
		int sent = LotteryServer.shared().received.size();
		RuntimeEnvironment.getApplication().getSharedPreferences("addInfo", 0).edit().putInt("jczqBetNumLimit", 1).commit();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		assertEquals("为确保出票成功，单笔注数需≤1注", ShadowToast.getTextOfLatestToast());
		RuntimeEnvironment.getApplication().getSharedPreferences("addInfo", 0).edit().remove("jczqBetNumLimit").commit();
		((TextView) order.findViewById(R.id.buy_jc_older_beishu_edit)).setText("60000");
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		assertEquals("单笔投注不能超过200000元", ShadowToast.getTextOfLatestToast());
		for (JSONObject request : LotteryServer.shared().received.subList(sent, LotteryServer.shared().received.size())) {
			assertFalse("requestBet".equals(request.getString("command")));
		}
	}

	/** The trash icon drops a match from the order and the list's picks; 3串1 becomes 2串1. */
	@Test
	public void removingAMatchRepricesTheOrder() throws Exception {
		ZqMainActivity list = open(0);
		for (String odds : new String[] {"胜 1.45", "胜 1.62", "胜 1.79"}) {
			tap(list, odds);
		}
		JCOrdersActivity order = order(list);
		orderRows(order).getChildAt(2).findViewById(R.id.jc_older_delete_icon).performClick();
		assertEquals(2, orderRows(order).getChildCount());
		assertEquals("1注1倍 共2元", text(order, R.id.buy_jc_older_info));
		order.findViewById(R.id.buy_jc_older_add_team).performClick();
		list.onResume();
		assertEquals("已选2场比赛", text(list, R.id.jczqSelectedText));
	}
}
