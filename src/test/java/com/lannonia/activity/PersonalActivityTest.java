/*
 * Robolectric tests that drive the home screen's "Me" tab and the screens it opens, checking that
 * balances, account history, withdrawal, gold exchange and coupons match what the server returns
 * through UserCenterTesting. Each test starts from me(), which logs in, builds MainActivity,
 * switches to the "me" tab and waits until the cash field shows a real value instead of "--". From
 * there, tapRow and open follow the Intent that Robolectric records for each tap and build the
 * started screen from that Intent. Money checks read the server's balance just before an action
 * and compare the change, not fixed totals.
 */
package com.lannonia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.usercenter.BindUserInfoActivity;
import com.lannonia.activity.usercenter.BonusIncreasedActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.activity.usercenter.WithdrawMoneyActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.activity.usercenter.account.PersonAccountDetailActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

	/** Logged in as caiyou01, the "Me" tab once its account is in. */
	private static PersonalActivity me() throws Exception {
		// Logging in comes before MainActivity is built, so the tab is created with the account
		// already in place.
		UserCenterTesting.logIn();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTabByTag("me");
		// After the tab switch, the local activity manager's current activity is the tab's screen;
		// the cast throws ClassCastException if the "me" tag hosts some other activity.
		final PersonalActivity me = (PersonalActivity) home.getLocalActivityManager().getCurrentActivity();
		final TextView cash = (TextView) me.findViewById(R.id.text_account_cash_money);
		// The cash field shows "--" until the account has loaded, so callers of me() always read
		// loaded values.
		UserCenterTesting.waitFor(() -> !"--".contentEquals(cash.getText()));
		return me;
	}

	/** Opens the row's group, taps the menu row titled title and opens the screen it starts. */
	private static <T extends Activity> T tapRow(PersonalActivity me, Class<T> screen, String title) {
		ExpandableListView list = me.findViewById(R.id.personal_center_function_list);
		ExpandableListAdapter menu = list.getExpandableListAdapter();
		for (int g = 0; g < menu.getGroupCount(); g++) {
			for (int c = 0; c < menu.getChildrenCount(g); c++) {
				// Each child is a Map whose "personalCenterTitle" is the row text. Every matching
				// row is clicked, and open then takes only the first Intent started. If no title
				// matches, nothing is clicked, getNextStartedActivity returns null and open fails
				// with a NullPointerException.
				if (title.equals(((Map<?, ?>) menu.getChild(g, c)).get("personalCenterTitle"))) {
					list.expandGroup(g);
					// With a null convertView the adapter builds a fresh row view; its click
					// listener starts the screen, and Robolectric's shadow records that Intent for
					// open.
					menu.getChildView(g, c, false, null, list).performClick();
				}
			}
		}
		return open(me, screen);
	}

	private static <T extends Activity> T open(Activity from, Class<T> screen) {
		// The recorded Intent is consumed here, so each tap can be opened only once; a second open
		// without a new tap gets the next Intent or null.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// Building from the started Intent passes its extras on; setup() takes the activity
		// through create, start and resume.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static String text(Activity activity, int id) {
		// Throws ClassCastException if the id belongs to a view that is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theMeTabShowsTheAccountTheServerKeeps() throws Exception {
		PersonalActivity me = me();
		JSONObject account = UserCenterTesting.account();
		assertEquals(account.getString("drawBalance"), text(me, R.id.text_account_cash_money));
		assertEquals(account.getString("noDrawBalance"), text(me, R.id.textExchangeCashMoney));
		assertEquals(account.getString("goldBalance"), text(me, R.id.text_account_points_money));
		assertEquals(account.getString("nickName"), text(me, R.id.userName));
		// The bonus page builds its text from the same two balances, for example drawBalance 12.5
		// and noDrawBalance 3 give "持有奖金：12.5元\n持有现金：3元".
		assertEquals("持有奖金：" + account.getString("drawBalance") + "元\n持有现金：" + account.getString("noDrawBalance") + "元",
				text(tapRow(me, BonusIncreasedActivity.class, "奖金食量"), R.id.simplePageText));
	}

	/** A paid recharge of 50 元 (the payeco stand-in told to pay), then a 2 元 bet: the newest two rows. */
	@Test
	public void cashAccountDetailsListARechargeAndABet() throws Exception {
		PersonalActivity me = me();
		HttpCommonInterface http = new HttpCommonInterface();
		// The user's name and ID number are written on the server before the recharge request is
		// made.
		http.updateUserInfo("10000001", Map.of("name", "张伟", "certId", "110105199003071239"));
		RechargeDataBean data = new RechargeDataBean();
		data.setUserNo("10000001");
		data.setRechargeType("ecoQuickPay");
		// The amount is in hundredths, so 5000 becomes the "+50.00元" row checked below.
		data.setAmount("5000");
		data.setCardNo("6222020200112233445");
		data.setBankName("中国工商银行");
		data.setMobileId("13800138000");
		// requestRecharge returns a JSON string. Its "result" carries resJson, which is passed to
		// the payment call, and transactionId, which is used to query the result.
		JSONObject order = JSONObject.parseObject(http.requestRecharge(null, data)).getJSONObject("result");
		com.payeco.android.plugin.b_2.answerPaidForTests(true);
		com.payeco.android.plugin.b_2.a(me, Map.of("upPay.Req", order.getString("resJson")), answer -> { });
		// The paid answer is switched on only around the single call and turned off straight
		// after, so the setting does not stay on for code that runs later.
		com.payeco.android.plugin.b_2.answerPaidForTests(false);
		http.requestAccount("queryRechargeResult", "10000001", order.getString("transactionId"));
		// Six red and one blue number make one bet of 2 元, which is the "-2.00元" row.
		UserCenterTesting.bet("1001", "01,02,03,04,05,06|07");
		final ListView rows = tapRow(me, PersonAccountDetailActivity.class, "现金账户明细").findViewById(R.id.personAccountDetailLayout);
		// The adapter is set only once the detail list has loaded, so reading items before this
		// point would throw.
		UserCenterTesting.waitFor(() -> rows.getAdapter() != null);
		// Rows are newest first, so the bet is at index 0 and the recharge at index 1. startsWith
		// is used because each row's text goes on after the first newline.
		assertTrue(rows.getAdapter().getItem(0).toString().startsWith("购彩  -2.00元\n"));
		assertTrue(rows.getAdapter().getItem(1).toString().startsWith("充值  +50.00元\n"));
	}

	/**
	 * 提现 first binds the details (an ID number the card form refuses is refused), then the
	 * withdrawal: the pay password set through 忘记密码, a wrong one refused, the right one takes the amount.
	 */
	@Test
	public void aWithdrawalLowersTheDrawableBalance() throws Exception {
		PersonalActivity me = me();
		me.findViewById(R.id.btn_withdrawals).performClick();
		// Tapping withdraw with no bound details opens the binding form first, not the withdrawal
		// screen.
		final BindUserInfoActivity bind = open(me, BindUserInfoActivity.class);
		String[] values = {"张伟", "110105199003071230", "招商银行", "6225880112233445"};
		// values[i] goes into fields[i]; the two arrays must stay the same length and order.
		int[] fields = {R.id.form_field_1, R.id.form_field_2, R.id.form_field_3, R.id.form_field_4};
		for (int i = 0; i < 4; i++) {
			((EditText) bind.findViewById(fields[i])).setText(values[i]);
		}
		bind.findViewById(R.id.form_submit).performClick();
		UserCenterTesting.waitFor(() -> "身份证号码校验位不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("身份证号码校验位不正确", ShadowToast.getTextOfLatestToast());
		((EditText) bind.findViewById(R.id.form_field_2)).setText("110105199003071239");
		bind.findViewById(R.id.form_submit).performClick();
		UserCenterTesting.waitFor(bind::isFinishing);
		// The binding screen starts the withdrawal screen as it finishes, so the Intent is taken
		// from bind's shadow and not from me.
		final WithdrawMoneyActivity withdraw = open(bind, WithdrawMoneyActivity.class);
		UserCenterTesting.waitFor(() -> text(withdraw, R.id.text_bank_value).length() > 0);
		// The bank line is the bank name, two spaces, then the card number entered on the form.
		assertEquals("招商银行  6225880112233445", text(withdraw, R.id.text_bank_value));
		withdraw.findViewById(R.id.textForgetPassword).performClick();
		// The forgot-password link sets the pay password to 123456, which the rest of the test
		// relies on.
		final BindPayPwdActivity payPassword = open(withdraw, BindPayPwdActivity.class);
		((EditText) payPassword.findViewById(R.id.form_field_1)).setText("123456");
		payPassword.findViewById(R.id.form_submit).performClick();
		UserCenterTesting.waitFor(payPassword::isFinishing);
		// Read after the pay password is set and before any withdrawal attempt, this is the
		// baseline for both attempts.
		double before = UserCenterTesting.account().getDoubleValue("drawBalance");
		// %.2f always gives two decimals, so a balance of 35.5 shows as "可提现金额：35.50元".
		assertEquals(String.format("可提现金额：%.2f元", before), text(withdraw, R.id.text_drawBalance_value));
		((EditText) withdraw.findViewById(R.id.edit_withdrawal_num)).setText("20");
		((EditText) withdraw.findViewById(R.id.edit_pay_password)).setText("654321");
		withdraw.findViewById(R.id.btn_confirm).performClick();
		UserCenterTesting.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The refused attempt must leave the balance unchanged; 0.001 absorbs double rounding.
		assertEquals(before, UserCenterTesting.account().getDoubleValue("drawBalance"), 0.001);
		((EditText) withdraw.findViewById(R.id.edit_pay_password)).setText("123456");
		withdraw.findViewById(R.id.btn_confirm).performClick();
		UserCenterTesting.waitFor(() -> "提款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before - 20, UserCenterTesting.account().getDoubleValue("drawBalance"), 0.001);
		// Example: a baseline of 35.5 must become 15.5 on the server and "15.50元" on screen
		// without reopening it.
		assertEquals(String.format("可提现金额：%.2f元", before - 20), text(withdraw, R.id.text_drawBalance_value));
	}

	/** 金币提款: the recharge screen's gold mode, with the exchange limit the cash spent gives; a 2 元 bet raises it. */
	@Test
	public void goldExchangeShowsTheLimitTheCashSpentGives() throws Exception {
		PersonalActivity me = me();
		double[] limits = new double[2];
		for (int i = 0; i < 2; i++) {
			// Each pass taps the row again because open consumes the Intent of the earlier tap.
			final RechargeActivity exchange = tapRow(me, RechargeActivity.class, "金币提款");
			assertEquals(UserCenterTesting.account().getString("goldBalance") + "金币", text(exchange, R.id.personBalance));
			UserCenterTesting.waitFor(() -> text(exchange, R.id.exchangeLimitAmount).endsWith("元"));
			// The limit text ends in 元 and is read as a number, so "12.00元" becomes 12.0.
			limits[i] = Double.parseDouble(text(exchange, R.id.exchangeLimitAmount).replace("元", ""));
			// The first pass's bet lies between the two readings; the bet after the second reading
			// is not checked.
			UserCenterTesting.bet("1001", "01,02,03,04,05,06|07");
		}
		// One 2 元 bet must raise the limit by exactly 2, for example from 12.0 to 14.0.
		assertEquals(limits[0] + 2, limits[1], 0.001);
	}

	/** The badge counts caiyou01's unused coupons (data.json "recharge"); their page lists them. */
	@Test
	public void couponsAreCountedAndListed() throws Exception {
		PersonalActivity me = me();
		// The badge stays empty until the coupon count arrives.
		UserCenterTesting.waitFor(() -> text(me, R.id.coupon_num).length() > 0);
		assertEquals("2", text(me, R.id.coupon_num));
		me.findViewById(R.id.btn_coupon).performClick();
		WebView page = open(me, ActionDetailActivity.class).findViewById(R.id.actionWebView);
		// Robolectric does not render the WebView, so the test fetches the page's last loaded URL
		// itself and searches the HTML.
		String html = app.net.HttpHelper.getText(shadowOf(page).getLastLoadedUrl(), false, false, 0);
		// html is the failure message, so a failed check prints the page that was fetched.
		assertTrue(html, html.contains("充50元送5元彩金") && html.contains("充值返3%彩金"));
	}
}
