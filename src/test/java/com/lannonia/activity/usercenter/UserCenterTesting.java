package com.lannonia.activity.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.prize.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.LotteryServer;

/** What the user centre's tests share: the server, logging in, waiting, placing a bet, finding a text. */
public class UserCenterTesting {

	/** Runs the main looper (its clock too, so layout and posted work run) until done, 5 s at most. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
	}

	/** Starts the server and logs in as caiyou01 through the login screen. */
	public static void logIn() throws Exception {
		LotteryServer.shared();
		final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou01");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);
	}

	/** caiyou01's account as the server has it now. */
	public static JSONObject account() {
		return JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000001")).getJSONObject("result");
	}

	/** Places a one-note cash bet of caiyou01 (2 yuan) and returns the server's reply result (its "id"). */
	public static JSONObject bet(String lotNo, String code) {
		BetAndGiftPojo bet = new BetAndGiftPojo();
		bet.setUserno("10000001");
		bet.setLotno(lotNo);
		bet.setBet_code(code);
		bet.setZhushu("1");
		bet.setLotmulti("1");
		bet.setAmount("200");
		return JSONObject.parseObject(new HttpCommonInterface().requestBet(bet, false)).getJSONObject("result");
	}

	public static View viewWithText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
