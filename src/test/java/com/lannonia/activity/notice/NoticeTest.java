/*
 * Robolectric tests of the draw-notice screens, reached from the home shortcut, the lottery and
 * football menus, and a draw's history. Covered are the latest-draw list, recent high-frequency
 * draws, football results, a draw's prize table and the trend charts. Where the expected values
 * are not written into a test, ask fetches them from the same server the app uses, so the screens
 * are compared with that server's data. The screens load their data off the main thread, so
 * waitFor polls before each check. fromMenu and resolved turn a tap into the intent that the next
 * screen is then built from.
 */
package com.lannonia.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.lottery.dlt.Dlt;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.k3.OldK3;
import com.lannonia.contansts.AppConstants;
import com.lannonia.model.NoticePrizeDetailBean;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// At most 400 polls, 25 ms apart (about 10 s). On a timeout it returns quietly and leaves
		// the following assertions to fail.
		for (int round = 0; round < 400 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The stand-in's reply to a command, as the app would get it. */
	private static Object ask(String command, Object... params) {
		// An ordered fastjson object keeps "command" first, then the parameters in the order they
		// are given.
		JSONObject request = new JSONObject(true);
		request.put("command", command);
		// Parameters alternate key and value; for example "lotNo", "1001" becomes lotNo = 1001.
		for (int i = 0; i < params.length; i += 2) {
			request.put((String) params[i], params[i + 1]);
		}
		// Only the reply's "result" is returned. It is a JSONArray for the list commands used
		// here.
		return JSON.parseObject(app.net.HttpHelper.postEncrypted(AppConstants.API_URL, request.toJSONString())).get("result");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The screen the system starts for the intent (a qmcai:// link goes through the manifest). */
	private static Intent resolved(Intent intent) {
		// The package manager picks the activity registered for the intent. Making that component
		// explicit lets the test compare class names and build the screen.
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
	}

	@Test
	public void homeShortcutOpensTheDrawListWithEachLotterysLatestDraw() throws Exception {
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The shortcut grid lives in the current tab's child activity.
		GridView shortcuts = home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.topShortcutList);
		for (int i = 0; i < shortcuts.getAdapter().getCount(); i++) {
			// Each item is a map, and the one titled "开奖信息" is clicked by its position.
			if ("开奖信息".equals(((Map<?, ?>) shortcuts.getAdapter().getItem(i)).get("title"))) {
				shortcuts.performItemClick(null, i, i);
			}
		}
		Intent started = resolved(shadowOf(home).getNextStartedActivity());
		assertEquals(NoticeMainActivity.class.getName(), started.getComponent().getClassName());
		NoticeMainActivity notices = Robolectric.buildActivity(NoticeMainActivity.class, started).setup().get();
		ListView list = notices.findViewById(R.id.noticeMainList);
		// The number lotteries, the seven high-frequency ones, then 竞彩足球, 竞彩篮球 and 北京单场.
		waitFor(() -> list.getAdapter().getCount() == 12);
		String[] names = { "双色球", "大乐透" };
		String[] lotNos = { "1001", "2001" };
		for (int i = 0; i < 2; i++) {
			// A page size of 1 makes element 0 the latest draw of that lottery.
			JSONObject latest = ((JSONArray) ask("requestNoticeHistory", "lotNo", lotNos[i], "pageNo", "1", "pageSize", "1"))
					.getJSONObject(0);
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], text(row, R.id.textLotteryName));
			assertEquals(latest.getString("batchCode"), text(row, R.id.textLotteryTerm));
			LinearLayout balls = row.findViewById(R.id.openNumLayout);
			StringBuilder shown = new StringBuilder();
			for (int b = 0; b < balls.getChildCount(); b++) {
				shown.append(((TextView) balls.getChildAt(b)).getText()).append(' ');
			}
			// One ball view per number. Commas and the "|" between the two zones both become
			// spaces, so "01,02|03" must show as "01 02 03 ".
			assertEquals(latest.getString("winCode").replace(",", " ").replace("|", " ") + " ", shown.toString());
		}
		// 安徽快三's row shows its draw as three dice.
		View k3 = list.getAdapter().getView(2, null, list);
		assertEquals("安徽快三", text(k3, R.id.textLotteryName));
		assertEquals(3, ((LinearLayout) k3.findViewById(R.id.openNumLayout)).getChildCount());
		// Tapping the first row opens that lottery's history, titled with its name.
		list.getAdapter().getView(0, null, list).findViewById(R.id.noticeMainListLayout).performClick();
		Intent history = shadowOf(notices).getNextStartedActivity();
		assertEquals(NoticeHistoryActivity.class.getName(), history.getComponent().getClassName());
		assertEquals("双色球历史开奖", history.getStringExtra("title"));
	}

	@Test
	public void footballMenusRecentResultsShowAFinishedMatchsScore() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZqMainActivity.class);
		intent.putExtra("goldLottery", false);
		intent.putExtra("isGoldForCash", false);
		ZqMainActivity football = Robolectric.buildActivity(ZqMainActivity.class, intent).setup().get();
		// The menu button opens a popup, and its lastLottery item starts the results screen.
		Intent started = fromMenu(football, R.id.jczqMenuBtn, R.id.lastLottery);
		assertEquals(NoticeJcActivity.class.getName(), started.getComponent().getClassName());
		NoticeJcActivity results = Robolectric.buildActivity(NoticeJcActivity.class, started).setup().get();
		ListView list = results.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals("竞彩足球开奖", ((TextView) results.findViewById(R.id.title)).getText().toString());
		// Match 001 of the data file ended 2:1 with the home side giving one goal.
		assertEquals("001  英超\n东城联 2:1 利兹城  胜 让球(-1)平", list.getAdapter().getItem(0));
	}

	/** Taps the page's menu button, then the menu's item: the screen that item starts. */
	private static Intent fromMenu(Activity page, int button, int item) {
		// The menu shows as a popup window, so the item is found in the latest popup's content
		// view rather than in the page.
		page.findViewById(button).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
		return shadowOf(page).getNextStartedActivity();
	}

	/** 安徽快三's menu (更多) opens its recent draws: the issues before the one on sale, three dice each. */
	@Test
	public void aHighFrequencyMenusRecentDrawsAreTheIssuesBeforeTheOneOnSale() throws Exception {
		LotteryServer.shared();
		OldK3 k3 = Robolectric.buildActivity(OldK3.class, new Intent(RuntimeEnvironment.getApplication(), OldK3.class)).setup().get();
		// The issue on sale must be known before the recent draws can be compared with it below.
		waitFor(() -> k3.batchCode != null);
		Intent started = fromMenu(k3, R.id.lotteryMenuBtn, R.id.lastLottery);
		assertEquals(HighLotteryHistoryQuery.class.getName(), started.getComponent().getClassName());
		HighLotteryHistoryQuery history = Robolectric.buildActivity(HighLotteryHistoryQuery.class, started).setup().get();
		ListView draws = history.findViewById(R.id.noticeHistoryList);
		waitFor(() -> draws.getAdapter().getCount() == 20);
		assertEquals("安徽快三历史开奖", ((TextView) history.findViewById(R.id.topCenterTitle)).getText().toString());
		String first = (String) draws.getAdapter().getItem(0);
		// The pattern is "第", a 12-digit issue, "期", two spaces, a time, then a line with three
		// dice from 1 to 6.
		assertTrue(first, first.matches("第\\d{12}期  [-: 0-9]+\n[1-6] [1-6] [1-6]"));
		// Characters 1 to 12 are the issue digits. Comparing equal-width digit strings orders them
		// numerically, so the first listed issue is earlier than the one on sale.
		assertTrue(first.substring(1, 13).compareTo(k3.batchCode) < 0);
		// A draw opens its details (the stand-in used to answer 0009 for these lotteries).
		draws.performItemClick(null, 0, 0);
		NoticeInfoActivity info = Robolectric.buildActivity(NoticeInfoActivity.class, shadowOf(history).getNextStartedActivity())
				.setup().get();
		waitFor(() -> ((TextView) info.findViewById(R.id.textWinCode)).length() > 0);
		// The detail screen repeats the row's issue and the dice after the newline.
		assertEquals("第" + first.substring(1, 13) + "期", ((TextView) info.findViewById(R.id.textLotteryTerm)).getText().toString());
		assertEquals(first.substring(first.indexOf('\n') + 1), ((TextView) info.findViewById(R.id.textWinCode)).getText().toString());
	}

	/** The history's first draw opens its prize table; returns that screen's list. */
	private static ListView openPrizeTable() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeHistoryActivity.class);
		intent.putExtra("lotNo", "1001");
		intent.putExtra("title", "双色球历史开奖");
		// The history is opened for lotNo 1001 directly, without going through the draw list.
		NoticeHistoryActivity history = Robolectric.buildActivity(NoticeHistoryActivity.class, intent).setup().get();
		ListView draws = history.findViewById(R.id.noticeHistoryList);
		waitFor(() -> draws.getAdapter().getCount() > 0);
		draws.performItemClick(null, 0, 0);
		NoticeInfoActivity info = Robolectric.buildActivity(NoticeInfoActivity.class, shadowOf(history).getNextStartedActivity())
				.setup().get();
		ListView prizes = info.findViewById(R.id.noticeInfoList);
		// The wait is for more than one row because row 0 is a header whose item is null.
		waitFor(() -> prizes.getAdapter().getCount() > 1);
		return prizes;
	}

	@Test
	public void aDrawsPrizeTableShowsItsLevels() throws Exception {
		ListView prizes = openPrizeTable();
		String[] names = { "一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖" };
		String[] amounts = { "6000000", "150000", "3000", "200", "10", "5" };
		// A header plus six levels. Rows 1 to 5 use the normal row layout, and the last level uses
		// the bottom layout with its own view ids.
		assertEquals(7, prizes.getAdapter().getCount());
		for (int i = 1; i <= 5; i++) {
			View row = prizes.getAdapter().getView(i, null, prizes);
			assertEquals(names[i - 1], text(row, R.id.textNormalPrizeLevel));
			assertEquals(amounts[i - 1], text(row, R.id.textNormalEachMoney));
			// The first draw in the data has no winning bets at any of these levels.
			assertEquals("0", text(row, R.id.textNormalWinBets));
		}
		View last = prizes.getAdapter().getView(6, null, prizes);
		assertEquals("六等奖", text(last, R.id.textBottomPrizeLevel));
		assertEquals("5", text(last, R.id.textBottomEachMoney));
	}

	@Test
	public void aPrizeRowsItemIsThePrizeItShows() throws Exception {
		ListAdapter adapter = openPrizeTable().getAdapter();
		assertNull(adapter.getItem(0));
		// Items follow the rows, so the last one is level "6".
		assertEquals("1", ((NoticePrizeDetailBean) adapter.getItem(1)).getPrizeLevel());
		assertEquals("6", ((NoticePrizeDetailBean) adapter.getItem(adapter.getCount() - 1)).getPrizeLevel());
	}

	/** Rows of a chart view: the drawn numbers' cells are selected. */
	private static ViewGroup row(ViewGroup chart, int index) {
		// In the charts, rows 0 to 49 are draws, newest order as served, and the rows after them
		// hold statistics.
		return (ViewGroup) chart.getChildAt(index);
	}

	@Test
	public void trendChartFromTheLotteryMenuCountsTheDrawHistory() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dlt.class);
		Dlt dlt = Robolectric.buildActivity(Dlt.class, intent).setup().get();
		Intent started = fromMenu(dlt, R.id.lotteryMenuBtn, R.id.lotteryZouShi);
		// The trend item opens the chart at index 1.
		assertEquals(1, started.getIntExtra("index", 0));
		DigitalNoticeChartActivity chart = Robolectric.buildActivity(DigitalNoticeChartActivity.class, started).setup().get();
		ViewGroup main = chart.findViewById(R.id.notice_ball_main_linear);
		// Two child charts; child 0 is the front zone checked here.
		waitFor(() -> main.getChildCount() == 2);
		// The same 50 draws, with the miss values the chart is drawn from.
		JSONArray draws = (JSONArray) ask("requestPrizeInfo", "lotNo", "2001", "batchCode", "", "pageNo", "1", "pageSize", "50",
				"missType", "2001MV_X");
		ViewGroup front = (ViewGroup) main.getChildAt(0);
		// 50 draw rows plus 4 statistics rows.
		assertEquals(54, front.getChildCount());
		for (int n = 1; n <= 35; n++) {
			int hits = 0, run = 0, longest = 0, maxMiss = 0;
			for (int r = 0; r < 50; r++) {
				// Only the front-zone part before "|" counts.
				String code = draws.getJSONObject(r).getString("winCode").split("\\|")[0];
				// Wrapping both sides in commas matches whole entries only; for example, n = 3
				// looks for ",03,".
				boolean drawn = ("," + code + ",").contains(String.format(",%02d,", n));
				hits += drawn ? 1 : 0;
				// run counts consecutive draws of n and resets on a miss, so longest becomes the
				// longest streak.
				run = drawn ? run + 1 : 0;
				longest = Math.max(longest, run);
				maxMiss = Math.max(maxMiss, JSON.parseObject(draws.getJSONObject(r).getString("missValue")).getJSONArray("qian")
						.getIntValue(n - 1));
				assertEquals(drawn, row(front, r).getChildAt(n - 1).isSelected());
			}
			// Example: 8 hits give (50 - 8) / 9 = 4 in integer division. A number never drawn
			// takes the larger of 50 and its maximum miss.
			int average = hits == 0 ? Math.max(50, maxMiss) : (50 - hits) / (hits + 1);
			int[] expected = { hits, average, maxMiss, longest };
			// Rows 50 to 53 hold hits, average miss, maximum miss and longest streak, in that
			// order.
			for (int s = 0; s < 4; s++) {
				assertEquals("number " + n + " row " + s, "" + expected[s],
						((TextView) row(front, 50 + s).getChildAt(n - 1)).getText().toString());
			}
		}
		chart.finish();
	}

	@Test
	public void aSettingsChangeRedrawsTheFrontMissChartFromTheFirstNumbers() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalNoticeChartActivity.class);
		// Opened directly at index 1 for lotNo 1804, with gold off.
		intent.putExtra("lotNo", "1804");
		intent.putExtra("index", 1);
		intent.putExtra("goldLottery", false);
		DigitalNoticeChartActivity chart = Robolectric.buildActivity(DigitalNoticeChartActivity.class, intent).setup().get();
		ViewGroup qianYi = chart.findViewById(R.id.notice_first_ball_main_linear);
		ViewGroup main = chart.findViewById(R.id.notice_ball_main_linear);
		// Both charts must be drawn once before the settings change, so the check below sees the
		// redraw.
		waitFor(() -> qianYi.getChildCount() == 1 && main.getChildCount() == 1);
		// The qianYi label is selected first, so the settings dialog applies to that chart.
		chart.findViewById(R.id.qianYiTextView).performClick();
		chart.findViewById(R.id.settingBtnLayout).performClick();
		AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
		settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the redraw that confirming the dialog posted.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup bai = (ViewGroup) qianYi.getChildAt(0);
		ViewGroup whole = (ViewGroup) main.getChildAt(0);
		for (int r = 0; r < 50; r++) {
			int first = -1;
			int selected = 0;
			for (int n = 0; n < 20; n++) {
				if (row(bai, r).getChildAt(n).isSelected()) {
					selected++;
				}
				if (first < 0 && row(whole, r).getChildAt(n).isSelected()) {
					first = n;
				}
			}
			// Each of the 50 rows must have exactly one selected cell among the first 20 in the
			// qianYi chart. That cell must be where the main chart's first selected cell in the
			// same row is.
			assertEquals(1, selected);
			assertEquals(true, row(bai, r).getChildAt(first).isSelected());
		}
		chart.finish();
	}
}
