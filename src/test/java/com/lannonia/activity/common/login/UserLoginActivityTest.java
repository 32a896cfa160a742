/*
 * Robolectric tests of the login screen and the screens reached from it: registration, password
 * recovery by SMS, and logout from settings, all against the LotteryServer from
 * LotteryServer.shared(). Login is opened the way a caller asking for result 1001 would open it.
 * logIn fills the form, taps login and pumps the main looper until the screen finishes or shows a
 * toast. Results are read from UserUtils in the RoboGuice injector, the "addInfo" preferences
 * group and the requests the server keeps in received. Registration tests use a random phone
 * number so repeated runs do not register the same number twice.
 */
package com.lannonia.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.PersonalActivity;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.setting.SettingActivity;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.contansts.AppConstants;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.net.HttpHelper;
import roboguice.RoboGuice;
import java.util.Random;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

	/** Opens the login screen as the order and record screens do: for result 1001, no extras. */
	private UserLoginActivity openFromCaller(Activity caller) {
		// Starting from a plain caller makes Robolectric record the Intent with request code 1001
		// and no extras.
		caller.startActivityForResult(new Intent(caller, UserLoginActivity.class), 1001);
		Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(UserLoginActivity.class, started).setup().get();
	}

	private void logIn(UserLoginActivity login, String name, String password) throws Exception {
		// Clearing earlier toasts keeps a leftover message from ending the wait or satisfying a
		// later toast check.
		ShadowToast.reset();
		((EditText) login.findViewById(R.id.editUsername)).setText(name);
		((EditText) login.findViewById(R.id.editPassword)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// Waits at most 100 rounds of 50 ms, about 5 seconds. If neither a finish nor a toast
		// happens, it returns silently and the caller's assertions fail instead.
		for (int round = 0; round < 100 && !login.isFinishing() && ShadowToast.getTextOfLatestToast() == null; round++) {
			Thread.sleep(50);
			// Runs whatever has been posted to the main looper during the sleep, so the login
			// response can be handled.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private UserUtils userUtils() {
		// Looked up from the application's injector on every call, not held in a field.
		return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class);
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
		// Called before any request so the shared server exists; the return value is not needed
		// here.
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
		// Logs in with the phone number; the checks below show it resolves to user number 10000001
		// and a separate user name.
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
		// The session id comes from the server, so only its presence is checked.
		assertFalse(prefs.getString("addInfo", "sessionid", "").isEmpty());
		boolean sent = false;
		for (JSONObject request : server.received) {
			// |= keeps sent true once any recorded login request used this phone as userName.
			sent |= "login".equals(request.getString("command")) && "13800138000".equals(request.getString("userName"));
		}
		assertTrue(sent);
		// Logs out at the end so the login saved by this test is undone.
		userUtils.logout();
		assertFalse(userUtils.isLogin());
	}

	/** Taps the login screen's view and opens the screen it starts. */
	private static <T extends Activity> T openFromLogin(UserLoginActivity login, int view, Class<T> screen) {
		login.findViewById(view).performClick();
		return Robolectric.buildActivity(screen, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	private static String newPhone() {
		// nextInt(90000000) gives 0 to 89999999, so the suffix is always eight digits from
		// 10000000 to 99999999; for example 5 gives "13910000005".
		return "139" + (10000000 + new Random().nextInt(90000000));
	}

	@Test
	public void aNewUserRegistersLogsOutInSettingsAndLogsInAgain() throws Exception {
		LotteryServer.shared();
		String phone = newPhone();
		UserLoginActivity login = openFromCaller(Robolectric.buildActivity(Activity.class).setup().get());
		final RegisterActivityPhoneNumber register = openFromLogin(login, R.id.btn_register, RegisterActivityPhoneNumber.class);
		((EditText) register.findViewById(R.id.editPhone)).setText(phone);
		((EditText) register.findViewById(R.id.editPwd)).setText("new12345");
		register.findViewById(R.id.btnNext).performClick();
		// The registration screen closes on success and leaves the success toast.
		UserCenterTesting.waitFor(register::isFinishing);
		assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
		// The original login screen is still open under registration, so it is reused.
		logIn(login, phone, "new12345");
		assertEquals(phone, userUtils().getUserBean().getUserName());

		// The controller is kept so the home lifecycle can be driven after settings closes.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		((TabHost) home.get().findViewById(R.id.tabhost)).setCurrentTabByTag("me");
		PersonalActivity me = (PersonalActivity) home.get().getLocalActivityManager().getCurrentActivity();
		me.findViewById(R.id.settingBtn).performClick();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		settings.findViewById(R.id.logoutLayout).performClick();
		assertTrue(settings.isFinishing());
		// Taking home through pause, stop, restart, start and resume mirrors a return from
		// settings; the checks that follow show the tab shows the logged-out label afterwards.
		home.pause().stop().restart().start().resume();
		assertEquals("登录/注册", ((TextView) me.findViewById(R.id.userName)).getText().toString());
		assertFalse(userUtils().isLogin());

		// Login is now opened from the "Me" tab as caller instead of a plain activity.
		UserLoginActivity again = openFromCaller(me);
		logIn(again, phone, "new12345");
		assertTrue(again.isFinishing());
		assertEquals(phone, userUtils().getUserBean().getUserName());
	}

	@Test
	public void aPasswordFoundBackBySmsLogsInAndTheOldOneNoLonger() throws Exception {
		LotteryServer server = LotteryServer.shared();
		String phone = newPhone();
		// Registers through the HTTP interface directly, without the registration screens.
		new HttpCommonInterface().register(phone, "old12345");
		UserLoginActivity login = openFromCaller(Robolectric.buildActivity(Activity.class).setup().get());
		final FindBackPasswordActivity findBack = openFromLogin(login, R.id.textFindBackPssword, FindBackPasswordActivity.class);
		((EditText) findBack.findViewById(R.id.editPhone)).setText(phone);
		findBack.findViewById(R.id.btnNext).performClick();
		UserCenterTesting.waitFor(findBack::isFinishing);
		// Java's \w matches only ASCII letters, digits and underscore, so the capture stops at the
		// first Chinese character after 新密码是. For example, "…新密码是ab12cd，…" gives "ab12cd". If the
		// text does not match, for instance because of a line break, which . does not match,
		// replaceAll returns the whole SMS unchanged.
		String password = server.sms.get(phone).replaceAll(".*新密码是(\\w+).*", "$1");
		logIn(login, phone, "old12345");
		// The old password is refused after recovery and the screen stays open, so the same login
		// is tried again.
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		logIn(login, phone, password);
		assertTrue(login.isFinishing());
		assertEquals(phone, userUtils().getUserBean().getUserName());
	}
}
