package com.lannonia.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.contansts.AppConstants;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.net.HttpHelper;
import roboguice.RoboGuice;
import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

	/** Opens the login screen as the order and record screens do: for result 1001, no extras. */
	private UserLoginActivity openFromCaller(Activity caller) {
		caller.startActivityForResult(new Intent(caller, UserLoginActivity.class), 1001);
		Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(UserLoginActivity.class, started).setup().get();
	}

	private void logIn(UserLoginActivity login, String name, String password) throws Exception {
		((EditText) login.findViewById(R.id.editUsername)).setText(name);
		((EditText) login.findViewById(R.id.editPassword)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		for (int round = 0; round < 100 && !login.isFinishing() && ShadowToast.getTextOfLatestToast() == null; round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private UserUtils userUtils() {
		return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class);
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
		LotteryServer.shared();
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		UserLoginActivity login = openFromCaller(caller);
		logIn(login, "caiyou01", "wrong-password");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(userUtils().isLogin());
	}

	@Test
	public void rightPasswordStoresTheAccountAndReturnsToTheCaller() throws Exception {
		LotteryServer server = LotteryServer.shared();
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		UserLoginActivity login = openFromCaller(caller);
		logIn(login, "13800138000", "abc12345");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		UserUtils userUtils = userUtils();
		assertTrue(userUtils.isLogin());
		assertEquals("10000001", userUtils.getUserBean().getUserno());
		assertEquals("caiyou01", userUtils.getUserBean().getUserName());
		// Other tests pay from the same stand-in user: compare with what the stand-in holds now.
		JSONObject account = JSON.parseObject(HttpHelper.postEncrypted(AppConstants.API_URL,
				"{\"command\":\"requestPersonalInfo\",\"userNo\":\"10000001\"}")).getJSONObject("result");
		assertEquals(account.getString("balance"), userUtils.getUserBean().getUserAccountBean().getBalance());
		// What the order screens read directly from the storage group.
		RWSharedPreferences prefs = new RWSharedPreferences().init(RuntimeEnvironment.getApplication());
		assertEquals("10000001", prefs.getString("addInfo", "userno", ""));
		assertEquals("13800138000", prefs.getString("addInfo", "phonenum", ""));
		assertEquals(account.getString("hasPayPwd"), prefs.getString("addInfo", "hasPayPwd", ""));
		assertFalse(prefs.getString("addInfo", "sessionid", "").isEmpty());
		boolean sent = false;
		for (JSONObject request : server.received) {
			sent |= "login".equals(request.getString("command")) && "13800138000".equals(request.getString("userName"));
		}
		assertTrue(sent);
		userUtils.logout();
		assertFalse(userUtils.isLogin());
	}
}
