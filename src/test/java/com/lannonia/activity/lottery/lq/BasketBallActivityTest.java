package com.lannonia.activity.lottery.lq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.find;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.logIn;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.payWith;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.gold.GoldLottery;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LotteryServer;

/** 竞彩篮球 from the match list to the paid order; the stand-in's odds are data.json "jiandanBasketball". */
@RunWith(RobolectricTestRunner.class)
public class BasketBallActivityTest {

	/** The match list as the hall opens it, loaded, in 胜负 (3001). */
	static BasketBallActivity open() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketBallActivity.class);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		BasketBallActivity list = Robolectric.buildActivity(BasketBallActivity.class, intent).setup().get();
		ExpandableListView view = list.findViewById(R.id.jclqListView);
		waitFor(() -> view.getExpandableListAdapter() != null);
		return list;
	}

	/** Taps the list's box whose text ends with text ("name odds"). */
	static void tap(BasketBallActivity list, String text) {
		ExpandableListView view = list.findViewById(R.id.jclqListView);
		for (int g = 0; g < view.getExpandableListAdapter().getGroupCount(); g++) {
			for (int c = 0; c < view.getExpandableListAdapter().getChildrenCount(g); c++) {
				View found = find(view.getExpandableListAdapter().getChildView(g, c, false, null, view), text);
				if (found != null) {
					found.performClick();
					return;
				}
			}
		}
		throw new AssertionError("no " + text);
	}

	/** 主胜/客胜 of the first three matches (3串1 chosen); 确定: the order screen as the list starts it. */
	static JcLqOrderActivity orderOfThree() throws Exception {
		BasketBallActivity list = open();
		tap(list, "主胜 1.75");
		tap(list, "客胜 2.40");
		tap(list, "主胜 2.05");
		list.findViewById(R.id.jclqOkBtn).performClick();
		return Robolectric.buildActivity(JcLqOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	static String info(JcLqOrderActivity order) {
		return ((TextView) order.findViewById(R.id.buy_jc_older_info)).getText().toString();
	}

	static ViewGroup rows(JcLqOrderActivity order) {
		ViewGroup rows = order.findViewById(R.id.buy_jc_older_team_listview);
		rows.measure(0, 0);
		rows.layout(0, 0, 1080, 2000);
		return rows;
	}

	static void tapPassType(JcLqOrderActivity order, String name) {
		View found = find(order.findViewById(R.id.buy_jc_older_guoguan), name);
		assertNotNull("no " + name, found);
		found.performClick();
	}

	/** The user's "balance" or "goldBalance". */
	public static double balance(String key) {
		return Double.parseDouble(JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000001"))
				.getJSONObject("result").getString(key));
	}

	/** 主胜 of one match, 客胜 of another, 2串1: 1 bet of 2 元 read back and charged; the success screen opens. */
	@Test
	public void parlayIsPaid() throws Exception {
		logIn();
		BasketBallActivity list = open();
		tap(list, "主胜 1.75");
		tap(list, "客胜 2.40");
		assertEquals("已选2场比赛", ((TextView) list.findViewById(R.id.jclqSelectedText)).getText().toString());
		list.findViewById(R.id.jclqOkBtn).performClick();
		JcLqOrderActivity order = Robolectric.buildActivity(JcLqOrderActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		assertEquals("共1注，1倍，共2元", info(order));
		double balance = balance("balance");
		int before = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		JSONObject bet = null;
		List<JSONObject> received = LotteryServer.shared().received;
		for (JSONObject request : received.subList(before, received.size())) {
			bet = "requestBet".equals(request.getString("command")) ? request.getJSONObject("betAndGift") : bet;
		}
		assertEquals("3001", bet.getString("lotno"));
		assertEquals("2:2|周一301=3001:1;周一302=3001:0", bet.getString("bet_code"));
		assertEquals("2:2|周一301=3001:1@1.75;周一302=3001:0@2.40", bet.getString("betOdds"));
		assertEquals(balance - 2, balance("balance"), 0.001);
	}

	/**
	 * The gold hall's 篮球单关 (jldg): 胜负单关 lists the two matches whose 胜负 is on sale singly; one
	 * pick is 1 bet (10 times, the gold default), sent as 单关 and paid in gold coins.
	 */
	@Test
	public void singleFromTheJldgTileIsPaid() throws Exception {
		logIn();
		GoldLottery hall = Robolectric.buildActivity(GoldLottery.class).setup().get();
		((GridView) hall.findViewById(R.id.goldLotteryGridView)).performItemClick(null, 3, 3);
		BasketBallActivity list = Robolectric.buildActivity(BasketBallActivity.class, shadowOf(hall).getNextStartedActivity())
				.setup().get();
		ExpandableListView view = list.findViewById(R.id.jclqListView);
		waitFor(() -> view.getExpandableListAdapter() != null);
		assertEquals(2, view.getExpandableListAdapter().getChildrenCount(0) + view.getExpandableListAdapter().getChildrenCount(1));
		tap(list, "主胜 1.75");
		list.findViewById(R.id.jclqOkBtn).performClick();
		JcLqOrderActivity order = Robolectric.buildActivity(JcLqOrderActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		assertEquals("共1注，10倍，共20金币", info(order));
		double gold = balance("goldBalance");
		int before = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		List<JSONObject> received = LotteryServer.shared().received;
		JSONObject bet = null;
		for (JSONObject request : received.subList(before, received.size())) {
			bet = "requestBet".equals(request.getString("command")) ? request : bet;
		}
		assertTrue(bet.getBooleanValue("goldLottery"));
		assertEquals("1:1|周一301=3001:1", bet.getJSONObject("betAndGift").getString("bet_code"));
		assertEquals(gold - 20, balance("goldBalance"), 0.001);
	}

	/** Of three matches one may be a 胆, a second is refused; with 2串1 and 3串1 the 胆 match is in every bet. */
	@Test
	public void danIsLimitedAndInEveryBet() throws Exception {
		JcLqOrderActivity order = orderOfThree();
		order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
		tapPassType(order, "2串1");
		assertEquals("共4注，1倍，共8元", info(order));
		rows(order).getChildAt(0).findViewById(R.id.lqOrderDan).performClick();
		rows(order).getChildAt(1).findViewById(R.id.lqOrderDan).performClick();
		assertEquals("胆码不能超过1个", ShadowToast.getTextOfLatestToast());
		assertEquals("共3注，1倍，共6元", info(order));
	}

	/** With no pass type 付款 asks for one (and closes the open panel); 2串1 of three matches is 3 bets. */
	@Test
	public void passTypeMustBeChosen() throws Exception {
		logIn();
		JcLqOrderActivity order = orderOfThree();
		order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
		tapPassType(order, "3串1");
		assertEquals("共0注，1倍，共0元", info(order));
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		assertEquals("请选择过关方式！", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.buy_jc_older_show_guoguan_layout).performClick();
		tapPassType(order, "2串1");
		assertEquals("共3注，1倍，共6元", info(order));
	}

	/** Over 200,000 元 the pay stops with a toast and nothing is sent. */
	@Test
	public void amountCapStopsThePay() throws Exception {
		logIn();
		JcLqOrderActivity order = orderOfThree();
		((TextView) order.findViewById(R.id.buy_jc_older_beishu_edit)).setText("100001");
		int sent = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		assertEquals("单笔投注不能超过200000元", ShadowToast.getTextOfLatestToast());
		List<JSONObject> received = LotteryServer.shared().received;
		for (JSONObject request : received.subList(sent, received.size())) {
			assertFalse("requestBet".equals(request.getString("command")));
		}
	}

	/**
	 * caiyou31 (300 元, pay password 246810): a 400 元 parlay asks for the pay password and a wrong
	 * one is refused; at 1 multiple the balance suffices and the bet is paid without a password.
	 */
	@Test
	public void aRefusedPayPasswordIsNotSentWithTheNextBet() throws Exception {
		logIn("caiyou31");
		BasketBallActivity list = open();
		tap(list, "主胜 1.75");
		tap(list, "客胜 2.40");
		list.findViewById(R.id.jclqOkBtn).performClick();
		JcLqOrderActivity order = Robolectric.buildActivity(JcLqOrderActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		multiple(order, R.id.twoBtn, R.id.zeroBtn, R.id.zeroBtn);
		assertEquals("共1注，200倍，共400元", info(order));
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		payWith("999999");
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		multiple(order, R.id.oneBtn);
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		assertEquals(BetSuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
	}

	/** Types the multiple on the order's keypad, in place of the one shown. */
	static void multiple(JcLqOrderActivity order, int... keys) {
		order.findViewById(R.id.buy_jc_older_beishu_edit).performClick();
		View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		for (int i = 0; i < 3; i++) {
			keypad.findViewById(R.id.deleteBtn).performClick();
		}
		for (int key : keys) {
			keypad.findViewById(key).performClick();
		}
		keypad.findViewById(R.id.sureBtn).performClick();
	}
}
