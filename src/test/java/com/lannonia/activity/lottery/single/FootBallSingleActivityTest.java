package com.lannonia.activity.lottery.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The shown view under view whose text is text. */
	static View find(View view, String text) {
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
		return null;
	}

	static void tap(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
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

	/** 胜 of the first two matches, 2串1: 1 bet of 2 元, read back against the SP values and charged. */
	@Test
	public void singleParlayIsPaid() throws Exception {
		LotteryServer server = LotteryServer.shared();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou01");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);

		Class<?> screen = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryHallConfig.class)
				.lotteryActivityClasses.get("bjdc");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		FootBallSingleActivity list = (FootBallSingleActivity) Robolectric.buildActivity(screen.asSubclass(FootBallSingleActivity.class), intent).setup().get();
		ListView rows = list.findViewById(R.id.singleListView);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		tap(rows, "胜 2.35");
		tap(rows, "胜 1.88");
		assertEquals("已选2场比赛", ((TextView) list.findViewById(R.id.singleSelectedText)).getText().toString());

		list.findViewById(R.id.singleOkBtn).performClick();
		SingleOrderActivity order = Robolectric.buildActivity(SingleOrderActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("1注1倍 共2元", ((TextView) order.findViewById(R.id.buy_jc_older_info)).getText().toString());
		assertEquals("预计奖金: 5.74~5.74元", ((TextView) order.findViewById(R.id.buy_jc_older_prize_info)).getText().toString());

		double before = balance();
		int sent = server.received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("240615", success.getStringExtra("Batchcode"));
		JSONObject bet = null;
		List<JSONObject> received = server.received;
		for (int i = sent; i < received.size(); i++) {
			if ("requestBet".equals(received.get(i).getString("command"))) {
				bet = received.get(i).getJSONObject("betAndGift");
			}
		}
		assertEquals("5001", bet.getString("lotno"));
		assertEquals("2:2|1=5001:3;2=5001:3", bet.getString("bet_code"));
		assertEquals("2:2|1=5001:3@2.35;2=5001:3@1.88", bet.getString("betOdds"));
		assertEquals(before - 2, balance(), 0.001);
	}
}
