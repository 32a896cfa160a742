/*
 * Drives RechargeActivity under Robolectric against the shared LotteryServer. Each test logs a
 * user in, types an amount and taps a pay type row. It then follows each activity that starts
 * (card form, result page, web pay page) back to the recharge screen. Outcomes are checked three
 * ways: the popup or toast text, how many commands LotteryServer recorded in its received list,
 * and the balance fetched from the server afterwards. The controller field keeps the recharge
 * screen's lifecycle, so the helpers can pause, stop, restart and resume the same activity in that
 * order.
 */
package com.lannonia.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.DirectionPaySuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.usercenter.account.CommonBindBankCardAndPayActivity;
import com.lannonia.activity.usercenter.account.EcoQuickPayResultActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.prize.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import roboguice.RoboGuice;
import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

	/**
	 * Set by openAndLogIn or by the shortfall test. bindCardAndPay and returnAndQuery use it to
	 * move the same RechargeActivity through its lifecycle, so calling them before it is set
	 * throws a NullPointerException.
	 */
	private ActivityController<RechargeActivity> controller;

	/**
	 * Runs after every test, so a test that switched answerPaidForTests on does not leave later
	 * tests getting a paid answer.
	 */
	@After
	public void payStandInAnswersNotPaid() {
		com.payeco.android.plugin.b_2.answerPaidForTests(false);
	}

	/**
	 * Polls done, sleeping 25 ms and draining the main looper between checks so posted UI work and
	 * replies from other threads can land. The check may be false 200 times; on the 201st false
	 * check (about 5 s in), the assert fails with "timed out".
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; !done.call(); i++) {
			assertTrue("timed out", i < 200);
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lets an answer that should not come have its time. */
	private static void settle() throws Exception {
		// Always spends 40 rounds of 25 ms (about one second) draining the looper. It is used
		// where a test asserts that something did not happen, so there is no condition to wait
		// for.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Throws ClassCastException if the id is not a TextView; an EditText is one, so
	 * edit_recharge_num can be read too.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opened as the "Me" tab opens it (no extras); logged out, it asks for the login first. */
	private RechargeActivity openAndLogIn(String user) throws Exception {
		// Makes sure the shared server exists before the activity is built and sends its first
		// requests.
		LotteryServer.shared();
		controller = Robolectric.buildActivity(RechargeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup();
		final RechargeActivity recharge = controller.get();
		// With no one logged in, setup() starts the login screen for a result. getNext removes
		// that start from the queue, so later checks see only what comes after it.
		IntentForResult login = shadowOf(recharge).getNextStartedActivityForResult();
		assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		final UserLoginActivity loginScreen = Robolectric.buildActivity(UserLoginActivity.class, login.intent).setup().get();
		((EditText) loginScreen.findViewById(R.id.editUsername)).setText(user);
		((EditText) loginScreen.findViewById(R.id.editPassword)).setText("abc12345");
		loginScreen.findViewById(R.id.btn_login).performClick();
		// Login answers off the main thread, so the test waits for the login screen to finish.
		waitFor(() -> loginScreen.isFinishing());
		// Robolectric does not hand the login's result back by itself, so RESULT_OK is delivered
		// here by hand, after which the screen loads the account.
		shadowOf(recharge).receiveResult(login.intent, Activity.RESULT_OK, null);
		// The balance text gets its 元 suffix only once the account reply is shown, e.g. "8.00元"
		// for caiyou03.
		waitFor(() -> text(recharge, R.id.personBalance).endsWith("元"));
		return recharge;
	}

	/** Types the amount, opens the pay tab and taps its row-th pay type. */
	private static void pay(RechargeActivity recharge, String amount, int tab, int row) throws Exception {
		((EditText) recharge.findViewById(R.id.edit_recharge_num)).setText(amount);
		// tab picks a button by index: 0 quickPayBtn, 1 oftenPayBtn, 2 morePayBtn. Any other index
		// throws ArrayIndexOutOfBoundsException.
		recharge.findViewById(new int[] { R.id.quickPayBtn, R.id.oftenPayBtn, R.id.morePayBtn }[tab]).performClick();
		ListView list = (ListView) recharge.findViewById(R.id.rechargeTypeList);
		// The row view is built fresh from the adapter and clicked directly, so this works even if
		// the list has not laid it out. The pay type must react to a click on the row view itself.
		list.getAdapter().getView(row, null, list).performClick();
	}

	/** The ecoQuickPay card form, filled and sent; the payeco stand-in then answers. */
	private CommonBindBankCardAndPayActivity bindCardAndPay(RechargeActivity recharge, String phone) throws Exception {
		// The card form is started only after a server reply, so the test waits for it instead of
		// reading it at once.
		waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
		// Paused and stopped as it would be under the new screen, so the later restart().resume()
		// in returnAndQuery takes the real resume path.
		controller.pause().stop();
		IntentForResult started = shadowOf(recharge).getNextStartedActivityForResult();
		assertEquals(CommonBindBankCardAndPayActivity.class.getName(), started.intent.getComponent().getClassName());
		// The 100 typed in pay() arrives as 10000, i.e. 100 × 100. This ties the helper to an
		// amount of 100.
		assertEquals(10000, started.intent.getIntExtra("chargeAmount", 0));
		CommonBindBankCardAndPayActivity bind = Robolectric.buildActivity(CommonBindBankCardAndPayActivity.class, started.intent).setup().get();
		((EditText) bind.findViewById(R.id.bankCardIdEdit)).setText("6222020200112233445");
		// Tapping the bank name opens a popup list. Clicking position 0 picks its first bank,
		// which the assert below expects to be 中国工商银行.
		bind.findViewById(R.id.bankName).performClick();
		ListView banks = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		banks.performItemClick(null, 0, 0);
		assertEquals("中国工商银行", text(bind, R.id.bankNameText));
		((EditText) bind.findViewById(R.id.userMobileId)).setText(phone);
		// What happens after this send depends on answerPaidForTests.
		bind.findViewById(R.id.completeBinding).performClick();
		return bind;
	}

	/** Back on the recharge screen with the pay step's answer: the status query runs on resume. */
	private TextView returnAndQuery(RechargeActivity recharge, Intent started, int resultCode, Intent data) throws Exception {
		// The result is delivered with the intent the recharge screen started, so it is matched to
		// that request.
		shadowOf(recharge).receiveResult(started, resultCode, data);
		// The result comes first and the resume second, so the answer is already in place when
		// resume sends the query.
		controller.restart().resume();
		// The query's reply is shown in commonPopWindow, so its showing marks the end of the round
		// trip.
		waitFor(() -> recharge.commonPopWindow.isShowing());
		return (TextView) recharge.commonPopWindow.getPopupWindow().getContentView().findViewById(R.id.common_pop_content);
	}

	/**
	 * Asks the server directly, so the check covers what the server keeps rather than what the
	 * screen shows.
	 */
	private static String balance(String userNo) {
		String reply = new HttpCommonInterface().requestPersonalInfo(userNo);
		// result is read as a string and parsed again, which works whether the reply nests it as
		// an object or as JSON text.
		return JSON.parseObject(JSON.parseObject(reply).getString("result")).getString("balance");
	}

	/**
	 * Counts the requests in LotteryServer's received list whose command matches. It holds the
	 * list's lock while looping, so the server cannot add to it mid-iteration. Tests compare
	 * counts taken before and after an action.
	 */
	private static int received(String command) {
		int n = 0;
		synchronized (LotteryServer.shared().received) {
			for (JSONObject request : LotteryServer.shared().received) {
				n += command.equals(request.getString("command")) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void aRechargeThePayStandInDoesNotPayEndsUnpaid() throws Exception {
		RechargeActivity recharge = openAndLogIn("caiyou03");
		// caiyou03 starts at 8.00; the last line of this test expects the same figure on the
		// server.
		assertEquals("8.00元", text(recharge, R.id.personBalance));
		pay(recharge, "100", 0, 0);
		CommonBindBankCardAndPayActivity bind = bindCardAndPay(recharge, "13800138003");
		// With the paid answer off, the card form must start no result page within that second.
		settle();
		assertNull(shadowOf(bind).getNextStartedActivityForResult());
		bind.findViewById(R.id.backFinishBtn).performClick();
		assertTrue(bind.isFinishing());
		// Counted just before returning, so the +1 below isolates the single query made on resume.
		int queries = received("requestAccount");
		TextView popup = returnAndQuery(recharge, bind.getIntent(), Activity.RESULT_CANCELED, null);
		assertEquals(recharge.getString(R.string.recharge_fail_pop_content), popup.getText().toString());
		// On failure the popup offers a retry button labelled 再次尝试.
		assertEquals("再次尝试", ((TextView) popup.getRootView().findViewById(R.id.common_pop_confirm)).getText().toString());
		assertEquals(queries + 1, received("requestAccount"));
		// Still 8.00: a canceled pay step adds nothing to the account.
		assertEquals("8.00", balance("10000003"));
	}

	@Test
	public void aPaidAnswerMakesTheStatusQuerySucceedAndTheBalanceRise() throws Exception {
		RechargeActivity recharge = openAndLogIn("caiyou02");
		// Read from the server rather than fixed, so the final check holds whatever caiyou02 had
		// when the test began.
		String before = balance("10000002");
		pay(recharge, "100", 0, 0);
		// Switched on before the form is sent, so the paid path is taken; @After switches it off
		// again.
		com.payeco.android.plugin.b_2.answerPaidForTests(true);
		final CommonBindBankCardAndPayActivity bind = bindCardAndPay(recharge, "13800138002");
		waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
		IntentForResult shown = shadowOf(bind).getNextStartedActivityForResult();
		EcoQuickPayResultActivity result = Robolectric.buildActivity(EcoQuickPayResultActivity.class, shown.intent).setup().get();
		assertEquals("100.00元", text(result, R.id.amountTv));
		result.findViewById(R.id.confirmBtn).performClick();
		// The result page's own result code is passed back to the card form, which then finishes
		// with its result intent.
		shadowOf(bind).receiveResult(shown.intent, shadowOf(result).getResultCode(), null);
		assertTrue(bind.isFinishing());
		Intent paid = shadowOf(bind).getResultIntent();
		// The transaction id the form returns must equal the order id shown on the result page.
		assertEquals(text(result, R.id.orderIdTv), paid.getStringExtra("transactionId"));
		TextView popup = returnAndQuery(recharge, bind.getIntent(), shadowOf(bind).getResultCode(), paid);
		assertEquals("恭喜您，成功充值100元！", popup.getText().toString());
		// setScale(2) makes the expected value match the server's two-decimal text, e.g. before
		// "8.00" gives "108.00".
		assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("100")).setScale(2).toPlainString(), balance("10000002"));
	}

	@Test
	public void aBetShortOfBalanceRechargesTheDifferenceAndEndsUnpaid() throws Exception {
		LotteryServer.shared();
		// Logged in directly, since this entry path opens the recharge screen for someone already
		// logged in.
		final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editUsername)).setText("caiyou03");
		((EditText) login.findViewById(R.id.editPassword)).setText("abc12345");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> login.isFinishing());
		BetAndGiftPojo bet = new BetAndGiftPojo();
		bet.setUserno("10000003");
		bet.setLotno("1001");
		bet.setBet_code("0001010203040506~07^");
		// 5800 with lotno 1001. The assert at 203 expects 50元, which is 58 yuan less caiyou03's
		// 8.00 balance.
		bet.setAmount("5800");
		// Put into the injected NumberBasket so the same instance is there when RechargeActivity
		// is created.
		RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(NumberBasket.class).setBetAndGift(bet);
		// As the number lotteries' order screen opens it when the balance is short.
		Intent intent = new Intent();
		intent.setClassName(RuntimeEnvironment.getApplication(), "com.lannonia.activity.usercenter.RechargeActivity");
		intent.putExtra("isDirectionPay", true);
		intent.putExtra("orderAmount", "58元");
		intent.putExtra("goldLottery", false);
		controller = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
		final RechargeActivity recharge = controller.get();
		waitFor(() -> text(recharge, R.id.personBalance).endsWith("元"));
		// The screen fills in the shortfall itself: 58元 ordered minus the 8.00 balance gives 50元.
		assertEquals("50元", text(recharge, R.id.edit_recharge_num));
		// Tab 1, row 0, keeping the amount text with its 元 suffix as the screen shows it.
		pay(recharge, "50元", 1, 0);
		waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
		controller.pause().stop();
		IntentForResult page = shadowOf(recharge).getNextStartedActivityForResult();
		assertEquals(ActionDetailActivity.class.getName(), page.intent.getComponent().getClassName());
		// This pay type opens a web page on LotteryServer, whose link must start with /pay/T.
		assertTrue(page.intent.getStringExtra("linkUrl").startsWith(LotteryServer.shared().url() + "/pay/T"));
		// Canceling the page, then resuming, is what sends the recharge screen on to its outcome
		// screen.
		shadowOf(recharge).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
		controller.restart().resume();
		waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
		Intent outcome = shadowOf(recharge).getNextStartedActivityForResult().intent;
		assertEquals(DirectionPaySuccessActivity.class.getName(), outcome.getComponent().getClassName());
		// Status "0" is what this test counts as unpaid, and the unchanged 8.00 balance below
		// confirms it.
		assertEquals("0", outcome.getStringExtra("status"));
		assertEquals("8.00", balance("10000003"));
	}

	@Test
	public void theMarketLineShowsTheServersBannerForTheScreen() throws Exception {
		RechargeActivity recharge = openAndLogIn("caiyou01");
		// The banner line is shown only after the server's reply, hence the wait.
		waitFor(() -> recharge.findViewById(R.id.marketText).isShown());
		assertEquals("充值即时到账，可投注全部彩种", text(recharge, R.id.marketText));
	}

	@Test
	public void noPayTypeChosenSendsNothing() throws Exception {
		// Replaces the saved pay types with one common-pay entry whose type is empty, so row 0 of
		// tab 1 is that entry.
		RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(RechargeTypeConfig.class).savePayTypes(
				"{\"errorCode\":\"0000\",\"result\":{\"commonPay\":[{\"noChoose\":{\"chargeName\":\"请选择充值方式\",\"type\":\"\"}}]}}");
		RechargeActivity recharge = openAndLogIn("caiyou01");
		// The count taken before must equal the one after: refusal happens on the device and
		// nothing is sent.
		int before = received("requestRecharge");
		pay(recharge, "50", 1, 0);
		settle();
		assertEquals("请选择一种充值方式", ShadowToast.getTextOfLatestToast());
		assertEquals(before, received("requestRecharge"));
	}

	@Test
	public void anAmountUnderTenYuanIsRefused() throws Exception {
		RechargeActivity recharge = openAndLogIn("caiyou01");
		// The description text is present once the screen has loaded.
		assertTrue(text(recharge, R.id.rechargeDescription).startsWith("充值说明"));
		int before = received("requestRecharge");
		// 5 is below the 10-yuan minimum that the toast states.
		pay(recharge, "5", 1, 0);
		settle();
		assertEquals("充值金额不能低于10元", ShadowToast.getTextOfLatestToast());
		assertEquals(before, received("requestRecharge"));
	}
}
