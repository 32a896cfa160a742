package com.lannonia.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.gold.GoldLottery;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest;
import com.lannonia.activity.lottery.k3.OldK3Test;
import com.lannonia.activity.lottery.lq.BasketBallActivityTest;
import com.lannonia.activity.lottery.newk3.NewK3;
import com.lannonia.activity.lottery.ssq.SsqTest;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class IntelligentTrackingNumberTest {

	/** Picks the balls on a bet screen and confirms: the chase-plan screen as the bet screen opens it. */
	private static IntelligentTrackingNumber plan(Activity screen, int... balls) throws Exception {
		for (int ball : balls) {
			screen.findViewById(ball).performClick();
		}
		screen.findViewById(R.id.betConfirmBtn).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
		final IntelligentTrackingNumber itn = Robolectric.buildActivity(IntelligentTrackingNumber.class, intent).setup().get();
		SsqTest.waitFor(() -> ((TextView) itn.findViewById(R.id.betAmount)).getText().length() > 0);
		return itn;
	}

	private static JSONObject lastBet() {
		JSONObject bet = null;
		for (JSONObject request : LotteryServer.shared().received) {
			if ("requestBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
		return bet;
	}

	/**
	 * 追10期 of a 2-bet pick: a logged-out user is sent to log in, then pays 40 元 for ten batches
	 * of 4 元; the stand-in keeps one chase order.
	 */
	@Test
	public void aChasePlanIsPaidAfterLogin() throws Exception {
		LotteryServer.shared();
		final IntelligentTrackingNumber itn = plan(SsqTest.open(), 0, 1, 2, 3, 4, 5, 33, 34);
		assertEquals("共40元", ((TextView) itn.findViewById(R.id.betAmount)).getText().toString());
		itn.findViewById(R.id.betBtn).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(itn).getNextStartedActivityForResult().intent.getComponent().getClassName());
		SsqTest.logIn();
		shadowOf(itn).receiveResult(new Intent(itn, UserLoginActivity.class), Activity.RESULT_OK, new Intent());
		double before = SsqTest.balance();
		itn.findViewById(R.id.betBtn).performClick();
		Intent success = SsqTest.waitForStart(BetSuccessActivity.class);
		assertEquals(true, success.getBooleanExtra("isTurnZhuiHao", false));
		assertEquals(before - 40, SsqTest.balance(), 0.001);
		JSONObject bet = lastBet();
		assertEquals(10, bet.getString("info").split("!").length);
		assertEquals("4000", bet.getString("amount"));
	}

	/**
	 * 7 red and 2 blue (14 bets) for ten batches is 280 元, more than the balance of 200 元 (the user's
	 * password-free limit set to 1000): the stand-in refuses it (1002), and confirming the message
	 * opens recharge for the amount.
	 */
	@Test
	public void aShortBalanceLeadsToRecharge() throws Exception {
		LotteryServer.shared();
		SsqTest.logIn();
		RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(RWSharedPreferences.class)
				.putString("freeSecret", "currentFreeSetting", "1000");
		final IntelligentTrackingNumber itn = plan(SsqTest.open(), 0, 1, 2, 3, 4, 5, 6, 33, 34);
		assertEquals("共280元", ((TextView) itn.findViewById(R.id.betAmount)).getText().toString());
		itn.findViewById(R.id.betBtn).performClick();
		SsqTest.waitFor(() -> popup() != null && popup().isShowing());
		assertEquals("余额不足", ((TextView) popup().getContentView().findViewById(R.id.common_pop_content)).getText().toString());
		popup().getContentView().findViewById(R.id.common_pop_confirm).performClick();
		Intent recharge = shadowOf(itn).getNextStartedActivityForResult().intent;
		assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
		assertEquals("280元", recharge.getStringExtra("orderAmount"));
	}

	/**
	 * 安徽快三 (the hall's 1008 tile), 和值 3 for one issue (调整方案, 1 期): the issue closes while the
	 * plan is on screen, the plan is made again for the next issue, and that one is paid.
	 */
	@Test
	public void afterItsIssueClosesThePlanIsPaidForTheNext() throws Exception {
		SsqTest.logIn();
		IntelligentTrackingNumber itn = plan(OldK3Test.openFromHall("安徽快三"), 0);
		OldK3Test.viewWithText(itn.getWindow().getDecorView(), "调整方案").performClick();
		((EditText) itn.findViewById(R.id.qiShuChangeEdit)).setText("1");
		itn.findViewById(R.id.betBtn).performClick();
		SsqTest.waitFor(() -> "共2元".equals(((TextView) itn.findViewById(R.id.betAmount)).getText().toString()));
		String first = itn.batchCode;
		OldK3Test.runUntil(() -> !first.equals(itn.batchCode) && itn.progressDialog == null);
		double before = SsqTest.balance();
		itn.findViewById(R.id.betBtn).performClick();
		assertNotNull(SsqTest.waitForStart(BetSuccessActivity.class));
		assertEquals(before - 2, SsqTest.balance(), 0.001);
		assertEquals(itn.batchCode + "_200_1", lastBet().getString("info"));
	}

	/** The gold-coin hall's 金币快三: 和值 3 and 4 for 10 issues of 10 times is 400 coins, paid in coins; the cash stays. */
	@Test
	public void aGoldHallBetIsChargedInCoins() throws Exception {
		ZqMainActivityTest.logIn();
		GoldLottery hall = Robolectric.buildActivity(GoldLottery.class).setup().get();
		((GridView) hall.findViewById(R.id.goldLotteryGridView)).performItemClick(null, 7, 7);
		NewK3 k3 = Robolectric.buildActivity(NewK3.class, shadowOf(hall).getNextStartedActivity()).setup().get();
		IntelligentTrackingNumber itn = plan(k3, 0, 1);
		OldK3Test.runUntil(() -> itn.batchState > 3 && itn.progressDialog == null);
		assertEquals("共400金币", ((TextView) itn.findViewById(R.id.betAmount)).getText().toString());
		double gold = BasketBallActivityTest.balance("goldBalance");
		double cash = BasketBallActivityTest.balance("balance");
		itn.findViewById(R.id.betBtn).performClick();
		assertNotNull(SsqTest.waitForStart(BetSuccessActivity.class));
		assertEquals(gold - 400, BasketBallActivityTest.balance("goldBalance"), 0.001);
		assertEquals(cash, BasketBallActivityTest.balance("balance"), 0.001);
	}

	/** 3 bets for ten batches (60 元) over the free limit: a wrong pay password is refused, the right one pays. */
	@Test
	public void aWrongPayPasswordIsRefused() throws Exception {
		ZqMainActivityTest.logIn("caiyou31");
		IntelligentTrackingNumber itn = plan(SsqTest.open(), 0, 1, 2, 3, 4, 5, 33, 34, 35);
		itn.findViewById(R.id.betBtn).performClick();
		ZqMainActivityTest.payWith("000000");
		SsqTest.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		itn.findViewById(R.id.betBtn).performClick();
		ZqMainActivityTest.payWith("246810");
		assertNotNull(SsqTest.waitForStart(BetSuccessActivity.class));
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
