/*
 * Robolectric tests of the logged-in user's bet records and the detail screens they open. Each
 * test first places orders, through UserCenterTesting.bet or HttpCommonInterface.requestBet, and
 * then opens MoneyDetailActivity. It then reads the screen's own fields (adapters, listViews,
 * noDataLayouts, lotNoList and lotteryNames) to find orders by id and inspect the tabs. openDetail
 * turns an order id into a click on its row and builds the detail screen from the intent that
 * click starts. The cases cover a plain ssq bet, a gold bet, a basketball 2串1, a prize-optimized
 * football order, the lottery filter and an empty won tab.
 */
package com.lannonia.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailActivityTest {

	private MoneyDetailActivity open() throws Exception {
		// Opens the cash records.
		return open(false);
	}

	/** As the "Me" tab's 现金购买记录 (金币购买记录) opens the records, once the first page is in. */
	private MoneyDetailActivity open(boolean gold) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDetailActivity.class);
		intent.putExtra("goldLottery", gold);
		final MoneyDetailActivity records = Robolectric.buildActivity(MoneyDetailActivity.class, intent).setup().get();
		// Waits until the first tab has stopped loading and shows at least one record, so callers
		// place a bet first.
		UserCenterTesting.waitFor(() -> !records.listLoading && records.adapters[0].getCount() > 0);
		return records;
	}

	/**
	 * Linear search by order id; false for an empty list.
	 */
	private static boolean has(List<BetQueryBean> bets, String id) {
		for (BetQueryBean bet : bets) {
			if (bet.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** Taps the order id in the records' list and opens the detail screen it starts. */
	private static MoneyDetailCommonActivity openDetail(MoneyDetailActivity records, String id) {
		// A row's click position is one more than the order's index in the adapter's list, so the
		// order at index 0 is clicked at position 1. get() fails the test if the id is absent.
		int position = 1 + records.adapters[0].getList().indexOf(records.adapters[0].getList().stream()
				.filter(bet -> bet.getId().equals(id)).findFirst().get());
		records.listViews[0].performItemClick(null, position, position);
		Intent started = shadowOf(records).getNextStartedActivity();
		assertEquals(MoneyDetailCommonActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(MoneyDetailCommonActivity.class, started).setup().get();
	}

	@Test
	public void aPlacedBetIsListedAndOpensItsDetail() throws Exception {
		UserCenterTesting.logIn();
		JSONObject order = UserCenterTesting.bet("1001", "01,02,03,04,05,06|07");
		MoneyDetailActivity records = open();
		assertTrue(has(records.adapters[0].getList(), order.getString("id")));
		// The rows must be laid out before a row can be found by its text.
		UserCenterTesting.waitFor(() -> records.listViews[0].getChildCount() > 1);
		View row = UserCenterTesting.viewWithText(records.listViews[0], "双色球");
		assertTrue(row != null);

		final MoneyDetailCommonActivity detail = openDetail(records, order.getString("id"));
		final TextView notes = (TextView) detail.findViewById(R.id.xuanHaoDetailNums);
		UserCenterTesting.waitFor(() -> notes.getText().length() > 0);
		// One note at multiple 1, charged 2.0 元.
		assertEquals("1倍，1注", notes.getText().toString());
		assertEquals("2.0元", ((TextView) detail.findViewById(R.id.formMoney)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.fangAnDetail)).getText().toString().contains("01,02,03,04,05,06|07"));
	}

	/** caiyou01's 竞彩篮球 bet of 2 元 (2 金币 when gold) with these odds; its order id. */
	private static String basketballBet(String odds, boolean gold) {
		BetAndGiftPojo bet = new BetAndGiftPojo();
		// The bet is placed for the logged-in test user's number.
		bet.setUserno("10000001");
		bet.setLotno("3001");
		bet.setLotmulti("1");
		// The amount is in hundredths: 200 is the 2 (元 or 金币) that the record later shows as "2".
		bet.setAmount("200");
		bet.setBet_code(odds.replaceAll("@[0-9.]+", ""));
		bet.setBetOdds(odds);
		// The reply's result carries the new order's id.
		return JSONObject.parseObject(new HttpCommonInterface().requestBet(bet, gold)).getJSONObject("result").getString("id");
	}

	/** A 竞彩篮球 bet of 2 金币: its record shows what was charged. */
	@Test
	public void aGoldMatchBetIsRecordedInCoins() throws Exception {
		UserCenterTesting.logIn();
		String id = basketballBet("1:1|周一301=3001:1@1.75", true);
		MoneyDetailActivity records = open(true);
		BetQueryBean record = records.adapters[0].getList().stream().filter(b -> b.getId().equals(id)).findFirst().get();
		assertEquals("2", record.getAmount());
	}

	/**
	 * A paid 竞彩篮球 2串1 (客胜 of 周一301 and of 周一302; data.json "jiandanBasketball"): its detail
	 * lists both matches with their final scores, the play and the picks, the won one marked.
	 */
	@Test
	public void aBasketballOrdersDetailListsItsMatches() throws Exception {
		UserCenterTesting.logIn();
		String id = basketballBet("2:2|周一301=3001:0@1.95;周一302=3001:0@2.40", false);
		MoneyDetailCommonActivity detail = openDetail(open(), id);
		ListView matches = (ListView) detail.findViewById(R.id.pickNumberDetailList);
		UserCenterTesting.waitFor(() -> matches.getAdapter() != null);
		// A header row, then one row per match.
		assertEquals(3, matches.getAdapter().getCount());
		View first = matches.getAdapter().getView(1, null, matches);
		assertEquals("湖人\n-3.5\n勇士", ((TextView) first.findViewById(R.id.teamAgainst)).getText().toString());
		assertEquals("108:112", ((TextView) first.findViewById(R.id.teamScore)).getText().toString());
		assertEquals("胜负", ((TextView) first.findViewById(R.id.teamPlay)).getText().toString());
		assertEquals("客胜", ((TextView) first.findViewById(R.id.teamSelected)).getText().toString());
		View second = matches.getAdapter().getView(2, null, matches);
		assertEquals("101:94", ((TextView) second.findViewById(R.id.teamScore)).getText().toString());
		assertEquals("2串1  1倍", ((TextView) detail.findViewById(R.id.wincodeText)).getText().toString());
		// The first match's pick is marked won ("1"), the second not ("0").
		assertEquals("1", ((JcOrderDetatilBean) matches.getAdapter().getItem(1)).getIsWin());
		assertEquals("0", ((JcOrderDetatilBean) matches.getAdapter().getItem(2)).getIsWin());
	}

	/**
	 * A prize-optimized 竞彩足球 order, two 2串1 (主胜 1.45 or 平 3.30 of 周X001 with 主胜 1.62 of 周X002)
	 * at 3 and 1 倍: its detail opens 奖金优化详情, which lists them with their multiples and prizes.
	 */
	@Test
	public void anOptimizedOrdersDetailListsItsCombinations() throws Exception {
		UserCenterTesting.logIn();
		// Today's date prefixes the match ids, so the order refers to the current day's matches.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		BetAndGiftPojo bet = new BetAndGiftPojo();
		bet.setUserno("10000001");
		bet.setLotno("3010");
		// Multiples are given per combination, 3 and 1. The amount 800 is (3 + 1) × 2 元 in
		// hundredths.
		bet.setLotmulti("3,1");
		bet.setAmount("800");
		bet.setPrizeOptimizeType("1");
		// "!" separates the two 2串1 combinations: 主胜 of both matches, and 平 of the first with 主胜
		// of the second.
		bet.setBet_code(String.format("2:2|%1$s001=3010:3;%1$s002=3010:3!2:2|%1$s001=3010:1;%1$s002=3010:3", day));
		bet.setBetOdds(String.format("2:2|%1$s001=3010:3@1.45;%1$s002=3010:3@1.62!2:2|%1$s001=3010:1@3.30;%1$s002=3010:3@1.62", day));
		String id = JSONObject.parseObject(new HttpCommonInterface().requestBet(bet, false)).getJSONObject("result").getString("id");
		MoneyDetailCommonActivity detail = openDetail(open(), id);
		TextView notes = (TextView) detail.findViewById(R.id.xuanHaoDetailNums);
		UserCenterTesting.waitFor(() -> notes.getText().length() > 0);
		// The multiples add up to 4倍 over 2 notes.
		assertEquals("4倍，2注 (奖金优化)", notes.getText().toString());
		detail.findViewById(R.id.jcPrizeDetialLayout).performClick();
		JCPrizeOptDetailActivity combinations = Robolectric.buildActivity(JCPrizeOptDetailActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) combinations.findViewById(R.id.prizeOptDetailListView);
		UserCenterTesting.waitFor(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		// Row 1 is the second combination. 3.30 × 1.62 = 5.346 shows as 5.35, and the prize 2 ×
		// 5.346 = 10.692 shows as 10.69; "周." accepts any weekday.
		assertTrue(((String) rows.getAdapter().getItem(1)).matches("周.001 平 × 周.002 主胜\n赔率5.35  1倍  奖金10.69元"));
	}

	@Test
	public void theLotteryFilterKeepsOnlyThatLotterysBets() throws Exception {
		UserCenterTesting.logIn();
		String ssq = UserCenterTesting.bet("1001", "01,02,03,04,05,06|08").getString("id");
		String dlt = UserCenterTesting.bet("2001", "01,02,03,04,05|01,02").getString("id");
		final MoneyDetailActivity records = open();
		// The filter is opened only after lotNoList's size differs from
		// lotteryManager.hallDisplayCodes.length.
		UserCenterTesting.waitFor(() -> records.lotNoList.size() != records.lotteryManager.hallDisplayCodes.length);
		records.findViewById(R.id.container_all_kind).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The popup's content is the lottery list itself, and lotteryNames gives the position to
		// click.
		ListView lotteries = (ListView) popup.getContentView();
		int index = records.lotteryNames.indexOf("大乐透");
		lotteries.performItemClick(null, index, index);
		// The reload counts as done once the ssq bet is gone and the dlt bet is present.
		UserCenterTesting.waitFor(() -> !has(records.adapters[0].getList(), ssq) && has(records.adapters[0].getList(), dlt));
		for (BetQueryBean bet : records.adapters[0].getList()) {
			assertEquals("2001", bet.getLotNo());
		}
		assertTrue(has(records.adapters[0].getList(), dlt));
		assertEquals("大乐透", ((TextView) records.findViewById(R.id.topTitleText)).getText().toString());
	}

	@Test
	public void theWonTabOfAUserWithoutWinsIsEmpty() throws Exception {
		UserCenterTesting.logIn();
		UserCenterTesting.bet("1001", "01,02,03,04,05,06|09");
		final MoneyDetailActivity records = open();
		View root = records.findViewById(R.id.container_main);
		// The "中奖" tab is index 2 in the screen's per-tab arrays.
		UserCenterTesting.viewWithText(root, "中奖").performClick();
		UserCenterTesting.waitFor(() -> records.noDataLayouts[2].getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, records.noDataLayouts[2].getVisibility());
		assertEquals(0, records.adapters[2].getCount());
		assertEquals("暂无投注记录", records.noDataTexts[2].getText().toString());
		// The first tab still has a record, so its empty view stays hidden.
		assertFalse(records.noDataLayouts[0].getVisibility() == View.VISIBLE);
	}
}
