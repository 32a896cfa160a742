package com.lannonia.activity.buy.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.lottery.ssq.Ssq;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest;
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

	/** Picks the balls on 双色球 and confirms: the chase-plan screen as Ssq opens it. */
	private static IntelligentTrackingNumber plan(int... balls) throws Exception {
		Ssq ssq = SsqTest.open();
		for (int ball : balls) {
			ssq.findViewById(ball).performClick();
		}
		ssq.findViewById(R.id.betConfirmBtn).performClick();
		Intent intent = shadowOf(ssq).getNextStartedActivityForResult().intent;
		final IntelligentTrackingNumber itn = Robolectric.buildActivity(IntelligentTrackingNumber.class, intent).setup().get();
		SsqTest.waitFor(() -> ((TextView) itn.findViewById(R.id.betAmount)).getText().length() > 0);
		return itn;
	}

	/**
	 * 追10期 of a 2-bet pick: a logged-out user is sent to log in, then pays 40 元 for ten batches
	 * of 4 元; the stand-in keeps one chase order.
	 */
	@Test
	public void aChasePlanIsPaidAfterLogin() throws Exception {
		LotteryServer.shared();
		final IntelligentTrackingNumber itn = plan(0, 1, 2, 3, 4, 5, 33, 34);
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
		JSONObject bet = null;
		for (JSONObject request : LotteryServer.shared().received) {
			if ("requestBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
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
		final IntelligentTrackingNumber itn = plan(0, 1, 2, 3, 4, 5, 6, 33, 34);
		assertEquals("共280元", ((TextView) itn.findViewById(R.id.betAmount)).getText().toString());
		itn.findViewById(R.id.betBtn).performClick();
		SsqTest.waitFor(() -> popup() != null && popup().isShowing());
		assertEquals("余额不足", ((TextView) popup().getContentView().findViewById(R.id.common_pop_content)).getText().toString());
		popup().getContentView().findViewById(R.id.common_pop_confirm).performClick();
		Intent recharge = shadowOf(itn).getNextStartedActivityForResult().intent;
		assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
		assertEquals("280元", recharge.getStringExtra("orderAmount"));
	}

	/** 1 bet for ten batches (20 元) over the free limit: a wrong pay password is refused, the right one pays. */
	@Test
	public void aWrongPayPasswordIsRefused() throws Exception {
		ZqMainActivityTest.logInWithPayPassword();
		IntelligentTrackingNumber itn = plan(0, 1, 2, 3, 4, 5, 33);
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
