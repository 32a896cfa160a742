/*
 * Robolectric tests drive the group-buy screens against the shared LotteryServer and check the
 * screens, the requests the server received and the account balance. openForm puts a bet into the
 * injected NumberBasket and starts JoinActivity for a result, as an order screen would. startOne
 * fills that form and submits it, and the later tests use it to get a case to join. balance reads
 * the balance from the server through HttpCommonInterface, so each charge is checked as a before
 * and after difference. Every test calls logIn before anything else.
 */
package com.lannonia.activity.lottery.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.logIn;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.JoinInfoActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.lottery.jc.JCOrdersActivity;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import roboguice.RoboGuice;
import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {

	/**
	 * Casts the found view to TextView, so it throws if the id is absent from the layout or names
	 * a view of another type.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Asks the server for user 10000001's personal info, the same user id that joinHeMai uses
	 * below, and reads result.balance from the JSON reply.
	 */
	static double balance() {
		return JSONObject.parseObject(new HttpCommonInterface().requestPersonalInfo("10000001"))
				.getJSONObject("result").getDoubleValue("balance");
	}

	/**
	 * As a 竞彩 order screen opens the form (发起合买): its bet of amount fen left in NumberBasket,
	 * then startActivityForResult(JoinActivity, 1000).
	 */
	static JoinActivity openForm(String amount) {
		// Called for its effect only: the shared server must exist before the form sends its first
		// request.
		LotteryServer.shared();
		BetAndGiftPojo bet = new BetAndGiftPojo();
		bet.setLotno("3010");
		bet.setBatchcode("");
		bet.setBet_code("2:1|20240601001:3");
		bet.setLotmulti("1");
		bet.setAmount(amount);
		// The bet goes in through the application's RoboGuice injector, not the intent, which is
		// why the intent built below carries no extras.
		RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(NumberBasket.class).setBetAndGift(bet);
		// Robolectric records a started activity without launching it, so the intent is popped
		// from the order screen's shadow and the form is built from it by hand.
		Activity order = Robolectric.buildActivity(Activity.class).setup().get();
		order.startActivityForResult(new Intent(order, JoinActivity.class), 1000);
		Intent form = shadowOf(order).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(JoinActivity.class, form).setup().get();
	}

	/** A plan of 10 shares at 1 元: 2 own and 1 guarantee, 5% commission; returns its caseId. */
	static String startOne() throws Exception {
		// 1000 fen is 10 元, which at 1 元 a share gives the 10 shares asserted next.
		final JoinActivity form = openForm("1000");
		assertEquals("份数：10", text(form, R.id.partNum));
		((EditText) form.findViewById(R.id.joinRenGouEdit)).setText("2");
		((EditText) form.findViewById(R.id.joinBaodiEdit)).setText("1");
		// Selecting this radio is what later shows up as commisionRation "5" in the submitted bet.
		form.findViewById(R.id.percentageFiveRadio).performClick();
		// 2 own shares plus 1 guaranteed share, at 1 元 each, gives 3.00 元.
		assertEquals("应付金额：3.00元", text(form, R.id.payAmountText));
		form.findViewById(R.id.heMaiBetBtn).performClick();
		// The form's started intent and result code are only read after it has finished.
		waitFor(form::isFinishing);
		Intent success = shadowOf(form).getNextStartedActivity();
		assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The case id comes from the success intent's heMaiOrderId extra.
		return success.getStringExtra("heMaiOrderId");
	}

	@Test
	public void startingOneChargesOwnSharesAndGuarantee() throws Exception {
		logIn();
		double before = balance();
		String caseId = startOne();
		// The charge covers both the bought and the guaranteed shares: 2 + 1 = 3 元. The 0.001
		// delta absorbs double rounding.
		assertEquals(before - 3, balance(), 0.001);
		JSONObject bet = null;
		// The shared server keeps requests from earlier tests, so the loop keeps the last
		// submitJoinBet. If there is none, bet stays null and the next assertion throws.
		for (JSONObject request : LotteryServer.shared().received) {
			if ("submitJoinBet".equals(request.getString("command"))) {
				bet = request.getJSONObject("betAndGift");
			}
		}
		// Amounts are in fen: 2 shares are 200 and 1 guaranteed share is 100.
		assertEquals("200", bet.getString("buyAmt"));
		assertEquals("100", bet.getString("safeAmt"));
		assertEquals("5", bet.getString("commisionRation"));
		assertTrue(caseId.length() > 0);
		// The success reply is not also toasted (the missing else at JoinActivity's result).
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * From the home's 合买 tab: 彩友88's 双色球 plan (data.json "join", 28 shares of 1 元, 14% guaranteed)
	 * opened, its minus button stopping at 1 share, 3 shares bought; back from the success screen the
	 * detail and the list show the progress.
	 */
	@Test
	public void buyingSharesFromTheListMovesTheProgress() throws Exception {
		logIn();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TabHost tabs = (TabHost) home.findViewById(R.id.tabhost);
		tabs.setCurrentTabByTag("join");
		// The hall is not started by an intent. It is the tab's current activity in the home
		// screen's LocalActivityManager.
		final JoinInfoActivity hall = (JoinInfoActivity) home.getLocalActivityManager().getCurrentActivity();
		final ListView list = (ListView) hall.findViewById(R.id.joinInfoList);
		// The list fills only after the server replies, so rows are read only once the adapter has
		// some.
		waitFor(() -> list.getAdapter().getCount() > 0);
		shadowOf(list).performItemClick(row(list, "彩友88"));
		Intent open = shadowOf(hall).getNextStartedActivity();
		// Clears the hall's queue of started activities once the detail intent has been taken.
		shadowOf(hall).clearNextStartedActivities();
		final JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, open).setup().get();
		waitFor(() -> text(detail, R.id.fangAnShengYu).length() > 0);
		// Shares left after this purchase: the shown remainder minus the 3 bought below.
		final int left = Integer.parseInt(text(detail, R.id.fangAnShengYu)) - 3;
		EditText count = (EditText) detail.findViewById(R.id.editTextNum);
		count.setText("1");
		// From 1, the minus button keeps the count at 1 instead of going to 0.
		detail.findViewById(R.id.heMaiAmountMinusBtn).performClick();
		assertEquals("1", count.getText().toString());
		assertEquals("1份*1.0元=1.0元", text(detail, R.id.heMaiMoney));
		count.setText("3");
		assertEquals("3份*1.0元=3.0元", text(detail, R.id.heMaiMoney));
		double before = balance();
		detail.findViewById(R.id.heMaiBetBtn).performClick();
		// The detail starts the success screen for a result only after the server has accepted, so
		// the balance is read after that point.
		waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
		Intent success = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(before - 3, balance(), 0.001);
		BetSuccessActivity done = Robolectric.buildActivity(BetSuccessActivity.class, success).setup().get();
		done.findViewById(R.id.continueBetBtn).performClick();
		// The success screen's result code is handed back to the detail by hand, since Robolectric
		// does not deliver it. The remaining count is then expected to refresh.
		shadowOf(detail).receiveResult(success, shadowOf(done).getResultCode(), null);
		waitFor(() -> String.valueOf(left).equals(text(detail, R.id.fangAnShengYu)));
		assertEquals(String.valueOf(left), text(detail, R.id.fangAnShengYu));
		// Integer division truncates. For example, with left = 20, (28 − 20) × 100 / 28 = 800 / 28
		// = 28, giving "进度28%+保14%".
		final String progress = "进度" + (28 - left) * 100 / 28 + "%+保14%";
		// Switching away and back to the join tab is what makes the list show the new progress.
		tabs.setCurrentTabByTag("buy");
		tabs.setCurrentTabByTag("join");
		waitFor(() -> progress.equals(progress(list, row(list, "彩友88"))));
		assertEquals(progress, progress(list, row(list, "彩友88")));
	}

	/**
	 * Returns the first adapter position whose starter name matches. A row with that starter must
	 * exist.
	 */
	static int row(ListView list, String starter) {
		int row = 0;
		while (!starter.equals(((HeMaiInfoBean) list.getAdapter().getItem(row)).getStarterName())) {
			row++;
		}
		return row;
	}

	static String progress(ListView list, int row) {
		// Builds a fresh row view (null convertView) for the position and reads its progress text.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.joinInfoProgress)).getText().toString();
	}

	/** 主胜 of two 竞彩足球 matches, 2串1 4倍 (8 元), started as a group buy from the order screen: its detail lists both. */
	@Test
	public void matchGroupBuyDetailListsItsMatches() throws Exception {
		logIn();
		ZqMainActivity list = ZqMainActivityTest.open(0);
		ZqMainActivityTest.tap(list, "胜 1.45");
		ZqMainActivityTest.tap(list, "胜 1.62");
		JCOrdersActivity order = ZqMainActivityTest.order(list);
		((TextView) order.findViewById(R.id.buy_jc_older_beishu_edit)).setText("4");
		// This button starts JoinActivity for a result, and its intent is built into the form
		// directly.
		order.findViewById(R.id.topSelectBtn).performClick();
		final JoinActivity form = Robolectric.buildActivity(JoinActivity.class,
				shadowOf(order).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("份数：8", text(form, R.id.partNum));
		((EditText) form.findViewById(R.id.joinRenGouEdit)).setText("2");
		form.findViewById(R.id.heMaiBetBtn).performClick();
		waitFor(form::isFinishing);
		// A standalone hall is built and its first row is opened, on the expectation that the
		// newly started case is listed at position 0.
		JoinInfoActivity hall = Robolectric.buildActivity(JoinInfoActivity.class).setup().get();
		final ListView buys = (ListView) hall.findViewById(R.id.joinInfoList);
		waitFor(() -> buys.getAdapter().getCount() > 0);
		shadowOf(buys).performItemClick(0);
		JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, shadowOf(hall).getNextStartedActivity()).setup().get();
		final ListView matches = (ListView) detail.findViewById(R.id.pickNumberDetailList);
		waitFor(() -> matches.getAdapter() != null);
		assertEquals("2串1  4倍", text(detail, R.id.winCodeTextView));
		// The list has a header, so the match count comes from the wrapped adapter. The match rows
		// are then at positions i + 1, that is 1 and 2.
		assertEquals(2, ((HeaderViewListAdapter) matches.getAdapter()).getWrappedAdapter().getCount());
		String[] teams = {"东城联", "北港队"};
		for (int i = 0; i < 2; i++) {
			View row = matches.getAdapter().getView(i + 1, null, matches);
			assertTrue(((TextView) row.findViewById(R.id.teamAgainst)).getText().toString().startsWith(teams[i]));
			assertEquals("主胜", ((TextView) row.findViewById(R.id.teamSelected)).getText().toString());
		}
	}

	/** Typed counts stop at the shares left; shares bought meanwhile by another make the server refuse. */
	@Test
	public void moreSharesThanRemainAreRefused() throws Exception {
		logIn();
		String caseId = startOne();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), JoinDetailActivity.class);
		open.putExtra("turnDirection", "MoneyDetailActivity");
		open.putExtra("hemaiid", caseId);
		final JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, open).setup().get();
		// startOne bought 2 of the 10 shares; the guaranteed share does not count as bought, so 8
		// are left.
		waitFor(() -> "8".equals(text(detail, R.id.fangAnShengYu)));
		EditText count = (EditText) detail.findViewById(R.id.editTextNum);
		count.setText("20");
		// A typed 20 is clamped to the 8 shares left.
		assertEquals("8", count.getText().toString());
		// Buys 600 fen, or 6 shares, straight through the server. This leaves 2 while the screen
		// still shows 8, so a count of 5 passes the screen's clamp and only the server can refuse
		// it.
		new HttpCommonInterface().joinHeMai("10000001", caseId, "600");
		count.setText("5");
		double before = balance();
		detail.findViewById(R.id.heMaiBetBtn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("剩余份数不足，最多可认购2份", ShadowToast.getTextOfLatestToast());
		// The refusal charges nothing.
		assertEquals(before, balance(), 0.001);
	}

	@Test
	public void loggedOutUsersAreSentToLogin() throws Exception {
		logIn();
		// The case is created while logged in; the user logs out only afterwards.
		String caseId = startOne();
		RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).logout();
		JoinActivity form = openForm("1000");
		((EditText) form.findViewById(R.id.joinRenGouEdit)).setText("2");
		form.findViewById(R.id.heMaiBetBtn).performClick();
		// The form opens the login with a plain start, while the detail opens it for a result, so
		// each is read from its own queue.
		assertEquals(UserLoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		Intent open = new Intent(RuntimeEnvironment.getApplication(), JoinDetailActivity.class);
		open.putExtra("turnDirection", "MoneyDetailActivity");
		open.putExtra("hemaiid", caseId);
		JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, open).setup().get();
		detail.findViewById(R.id.heMaiBetBtn).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	/** No pay password and 50 元 or more (the default free limit): bind one first; nothing is sent. */
	@Test
	public void largePaymentsWithoutPayPasswordAskToBindOne() throws Exception {
		logIn();
		// Counting the requests already received limits the check at the end to requests sent by
		// this test.
		int sent = LotteryServer.shared().received.size();
		// 10000 fen is 100 元. Buying 50 shares of 1 元 makes the payment 50 元.
		JoinActivity form = openForm("10000");
		((EditText) form.findViewById(R.id.joinRenGouEdit)).setText("50");
		form.findViewById(R.id.heMaiBetBtn).performClick();
		// The popup is looked up through the application's shadow, not the activity's.
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("为保证你账户的安全性，请先绑定支付密码",
				((TextView) window.getContentView().findViewById(R.id.common_pop_content)).getText().toString());
		window.getContentView().findViewById(R.id.common_pop_confirm).performClick();
		assertEquals(BindPayInfoActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		for (JSONObject request : LotteryServer.shared().received.subList(sent, LotteryServer.shared().received.size())) {
			assertTrue(!"submitJoinBet".equals(request.getString("command")));
		}
	}
}
