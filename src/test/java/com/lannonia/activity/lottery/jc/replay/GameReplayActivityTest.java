/*
 * Places a two-match order directly through HttpCommonInterface, opens its detail screen, and
 * follows the replay button into GameReplayActivity, where new picks are made and paid as a mixed
 * bet. The detail starts the replay for a result; the test hands the replay's result back with
 * receiveResult and checks that the detail then finishes. Sent bets and balances are read from the
 * shared LotteryServer's received list and UserCenterTesting.account().
 */
package com.lannonia.activity.lottery.jc.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.usercenter.MoneyDetailCommonActivity;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BetQueryBean;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.LotteryServer;

/** The replay of a 竞彩足球 order, opened from the order's detail, bet again as 混合过关. */
@RunWith(RobolectricTestRunner.class)
public class GameReplayActivityTest {

	/** 主胜 of 001 and 002, 2串1, placed as the order screen places it. */
	private static String placeOrder() {
		// Match keys are today's date in yyyyMMdd followed by the match number, the same eight
		// digits the later bet_code pattern matches with \d{8}.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		BetAndGiftPojo bet = new BetAndGiftPojo();
		bet.setUserno("10000001");
		bet.setLotno("3010");
		bet.setLotmulti("1");
		// One 2串1 bet at 1 time; 200 is 2元 in hundredths of a yuan.
		bet.setAmount("200");
		bet.setBet_code("2:2|" + day + "001=3010:3;" + day + "002=3010:3");
		bet.setBetOdds("2:2|" + day + "001=3010:3@1.45;" + day + "002=3010:3@1.62");
		// The new order's id is read from result.id of the server's answer and identifies the
		// order to the detail screen.
		return JSONObject.parseObject(new HttpCommonInterface().requestBet(bet, false)).getJSONObject("result").getString("id");
	}

	private static void tap(ListView list, int row, String text) {
		// Builds a fresh view for row from the adapter and clicks its view showing text, so the
		// row need not be laid out on screen.
		UserCenterTesting.viewWithText(list.getAdapter().getView(row, null, list), text).performClick();
	}

	/** 主胜+让胜 of 东城联 and 平局 of 北港队: 2 bets, at 2 times 8 元, charged; the detail closes too. */
	@Test
	public void aReplayBetFromTheOrderDetailIsPaid() throws Exception {
		UserCenterTesting.logIn();
		String orderId = placeOrder();
		BetQueryBean order = new BetQueryBean();
		order.setId(orderId);
		order.setLotNo("3010");
		order.setAmount("200");
		order.setBatchCode("");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDetailCommonActivity.class);
		intent.putExtra("id", orderId);
		intent.putExtra("betQueryBean", order);
		intent.putExtra("turnDirection", "puTongBet");
		intent.putExtra("goldLottery", false);
		MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class, intent).setup().get();
		TextView state = detail.findViewById(R.id.textDDZTValue);
		// The order state label fills once the detail's request is answered; the replay button is
		// pressed only after that.
		UserCenterTesting.waitFor(() -> state.getText().length() > 0);
		detail.findViewById(R.id.gameReplayLayout).performClick();
		ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		// The detail starts the replay for a result under request code 10000; the same intent is
		// used later to route the result back.
		assertEquals(10000, started.requestCode);

		GameReplayActivity replay = Robolectric.buildActivity(GameReplayActivity.class, started.intent).setup().get();
		ListView list = replay.findViewById(R.id.orderGameListView);
		UserCenterTesting.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		tap(list, 0, "主胜 1.45");
		tap(list, 0, "让胜 2.55");
		tap(list, 1, "平局 3.41");
		((TextView) replay.findViewById(R.id.gameReplayBeishuEdit)).setText("2");
		TextView info = replay.findViewById(R.id.gameReplayBetInfo);
		// Two picks on the first match times one on the second give 2 bets; 2 bets × 2 times × 2元
		// = 8元. The \s+ allows any spacing in the label.
		assertTrue(info.getText().toString(), info.getText().toString().matches("2注2倍\\s+共8元"));
		double balance = Double.parseDouble(UserCenterTesting.account().getString("balance"));

		replay.findViewById(R.id.goToLotteryBtn).performClick();
		UserCenterTesting.waitFor(replay::isFinishing);
		assertEquals(BetSuccessActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
		List<JSONObject> received = LotteryServer.shared().received;
		// The last recorded request is taken as the bet, since paying is the latest call.
		JSONObject bet = received.get(received.size() - 1).getJSONObject("betAndGift");
		assertEquals("3011", bet.getString("lotno"));
		// Both picks of 001 travel in one 3010:3+3006:3 entry, and 002's 平局 is sent as 3010:1.
		assertTrue(bet.getString("bet_code"), bet.getString("bet_code").matches("2:2\\|\\d{8}001=3010:3\\+3006:3;\\d{8}002=3010:1"));
		assertEquals(balance - 8, Double.parseDouble(UserCenterTesting.account().getString("balance")), 0.001);
		assertEquals(Activity.RESULT_OK, shadowOf(replay).getResultCode());
		// Delivers the replay's result code and intent to the detail as Android would on return;
		// with RESULT_OK the detail finishes.
		shadowOf(detail).receiveResult(started.intent, shadowOf(replay).getResultCode(), shadowOf(replay).getResultIntent());
		assertTrue(detail.isFinishing());
	}
}
