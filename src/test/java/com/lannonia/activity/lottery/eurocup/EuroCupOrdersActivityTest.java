/*
 * Drives the Euro Cup guess screen through to its order screen under Robolectric, against the
 * shared LotteryServer, whose received list records every request the app sends. The first test
 * logs in, picks two rows, raises the multiple and pays, checking the pay-password gate, the sent
 * bet fields and the balance drop. The second checks that backing out of the order screen and
 * keeping the bet leaves the picks in place. Each screen is built from the intent the previous one
 * started, and server answers are awaited with waitFor, which runs the main looper between polls.
 */
package com.lannonia.activity.lottery.eurocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import server.LotteryServer;

/** The Euro Cup from the hall's tile to a paid order; caiyou31 has the pay password 246810. */
@RunWith(RobolectricTestRunner.class)
public class EuroCupOrdersActivityTest {

	/**
	 * Polls done up to 200 times, 25 ms apart (about 5 seconds), idling the main looper each round
	 * so posted callbacks and answers get handled; on timeout it returns quietly, so callers
	 * assert the condition themselves afterwards.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Reads user 10000031's balance through the same HTTP interface the app uses, parsing
	 * result.balance as a double.
	 */
	static double balance() {
		return Double.parseDouble(JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000031"))
				.getJSONObject("result").getString("balance"));
	}

	/**
	 * Looks only at requests recorded from index from onward, so a caller that saves
	 * received.size() before an action can tell whether that action sent a requestBet.
	 */
	static boolean betSent(int from) {
		List<JSONObject> received = LotteryServer.shared().received;
		for (JSONObject request : received.subList(from, received.size())) {
			if ("requestBet".equals(request.getString("command"))) {
				return true;
			}
		}
		return false;
	}

	/** 法国 and 西班牙 at 15 倍 (60 元, over the 50 元 free limit): a wrong password is refused, the right one pays. */
	@Test
	public void championBetIsPaidAfterThePayPassword() throws Exception {
		LotteryServer.shared();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou31");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		// The login answer arrives asynchronously; the login screen finishing is taken as the
		// login having completed.
		waitFor(login::isFinishing);

		Intent hall = new Intent(RuntimeEnvironment.getApplication(), EuroCupActivity.class);
		hall.putExtra("goldLottery", false);
		hall.putExtra("isGoldForCash", false);
		EuroCupActivity guesses = Robolectric.buildActivity(EuroCupActivity.class, hall).setup().get();
		ListView list = guesses.findViewById(R.id.euroCupListView);
		// The list fills only after the server's answer is handled, so rows can't be clicked
		// before this.
		waitFor(() -> list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 2);
		assertEquals("已选2项", ((TextView) guesses.findViewById(R.id.euroCupSelectedText)).getText().toString());
		guesses.findViewById(R.id.euroCupOkBtn).performClick();
		EuroCupOrdersActivity order = Robolectric
				.buildActivity(EuroCupOrdersActivity.class, shadowOf(guesses).getNextStartedActivity()).setup().get();
		TextView info = order.findViewById(R.id.buy_jc_older_info);
		// 2 bets at the default 5 times and 2元 each: 2 × 5 × 2 = 20元.
		assertEquals("2注5倍 共20元", info.getText().toString());
		((EditText) order.findViewById(R.id.buy_jc_older_beishu_edit)).setText("15");
		// Typing into the multiple field reprices at once: 2 × 15 × 2 = 60元, which is over the 50元
		// limit, so paying needs the password.
		assertEquals("2注15倍 共60元", info.getText().toString());

		double before = balance();
		int sent = LotteryServer.shared().received.size();
		order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
		View pay = order.findViewById(R.id.confirmPayPwdLayout);
		assertEquals(View.VISIBLE, pay.getVisibility());
		((EditText) pay.findViewById(R.id.confirmPayPwdEdit)).setText("111111");
		pay.findViewById(R.id.confirmPayOkBtn).performClick();
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		// A refused password must stop before any requestBet is recorded.
		assertFalse(betSent(sent));

		((EditText) pay.findViewById(R.id.confirmPayPwdEdit)).setText("246810");
		pay.findViewById(R.id.confirmPayOkBtn).performClick();
		waitFor(order::isFinishing);
		Intent success = shadowOf(order).getNextStartedActivity();
		// If no activity was started, the latest toast becomes the failure message.
		assertNotNull(ShadowToast.getTextOfLatestToast(), success);
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		JSONObject bet = null;
		List<JSONObject> received = LotteryServer.shared().received;
		// Keeps the last requestBet after the saved index, skipping other commands.
		for (JSONObject request : received.subList(sent, received.size())) {
			if ("requestBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
		assertEquals("3012", bet.getString("lotno"));
		assertEquals("01,03", bet.getString("bet_code"));
		// Amount in hundredths of a yuan: 60元 is sent as 6000, matching the 60 taken from the
		// balance below.
		assertEquals("6000", bet.getString("amount"));
		assertEquals("135.00~180.00", bet.getString("predictMoney"));
		assertEquals(before - 60, balance(), 0.001);
	}

	/** Back on the order screen asks "是否保留当前投注?"; 是 closes it and the guesses screen keeps its 2 picks. */
	@Test
	public void keepingTheBetOnBackKeepsThePicks() throws Exception {
		LotteryServer.shared();
		Intent hall = new Intent(RuntimeEnvironment.getApplication(), EuroCupActivity.class);
		hall.putExtra("goldLottery", false);
		hall.putExtra("isGoldForCash", false);
		ActivityController<EuroCupActivity> screen = Robolectric.buildActivity(EuroCupActivity.class, hall).setup();
		EuroCupActivity guesses = screen.get();
		ListView list = guesses.findViewById(R.id.euroCupListView);
		waitFor(() -> list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 2);
		guesses.findViewById(R.id.euroCupOkBtn).performClick();
		// Pauses and stops the guesses screen as if the order screen covered it, so the restart
		// below replays the return to it.
		screen.pause().stop();
		EuroCupOrdersActivity order = Robolectric
				.buildActivity(EuroCupOrdersActivity.class, shadowOf(guesses).getNextStartedActivity()).setup().get();
		// Back is sent as a key-down event; the screen answers with a popup instead of finishing.
		order.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("是否保留当前投注?", ((TextView) prompt.findViewById(R.id.common_pop_content)).getText().toString());
		prompt.findViewById(R.id.common_pop_confirm).performClick();
		assertTrue(order.isFinishing());
		// Returning to the guesses screen must not reset its selection.
		screen.restart().start().resume();
		assertEquals("已选2项", ((TextView) guesses.findViewById(R.id.euroCupSelectedText)).getText().toString());
	}
}
