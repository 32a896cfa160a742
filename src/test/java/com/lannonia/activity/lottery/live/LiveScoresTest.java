/*
 * Tests the live score screens against the shared server. Covered are a day's football list and
 * the previous day, a match page with its events, the list's refresh each minute, the score link,
 * the day shared between the finished and unfinished tabs, match standings by league or group, and
 * the basketball page stopping its countdown when closed. await idles the main looper while
 * polling, and rows turns a list into "home score guest" strings built only from the score rows.
 */
package com.lannonia.activity.lottery.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.prize.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {

	@Before
	public void startServer() {
		// Runs before each test so every screen's requests have the shared server to reach.
		LotteryServer.shared();
	}

	private static void await(BooleanSupplier done) throws Exception {
		// At most 100 rounds of 50 ms, about 5 s. It returns without failing, so the assertions
		// that follow decide. idle runs only the tasks already due and does not move the clock.
		for (int round = 0; round < 100 && !done.getAsBoolean(); round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The score list rows' texts: teams and score of each row. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Items that are not JCCurrentScoreDataBean are skipped, so an index in this list can
			// differ from the adapter position.
			if (adapter.getItem(i) instanceof JCCurrentScoreDataBean) {
				View row = adapter.getView(i, null, list);
				rows.add(text(row, R.id.homeTeam) + " " + text(row, R.id.score) + " " + text(row, R.id.guestTeam));
			}
		}
		return rows;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The live score tab as a lottery page's menu opens it (index 0, the lottery's lotNo). */
	private FootBallLiveActivity openFootballTab() throws Exception {
		// Index 0 opens the football tab, and "jczq" is the lotNo a lottery page passes.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoresActivity.class);
		intent.putExtra("index", 0);
		intent.putExtra("lotNo", "jczq");
		MatchScoresActivity scores = Robolectric.buildActivity(MatchScoresActivity.class, intent).setup().get();
		// The football screen is the tab host's current local activity.
		FootBallLiveActivity football = (FootBallLiveActivity) scores.getLocalActivityManager().getCurrentActivity();
		await(() -> !rows(football.currentListView).isEmpty());
		return football;
	}

	@Test
	public void aDaysScoreListAndThePreviousDay() throws Exception {
		FootBallLiveActivity football = openFootballTab();
		assertEquals("2024-06-15", football.currentDateLabel.getText().toString());
		List<String> today = rows(football.currentListView);
		assertEquals(3, today.size());
		assertTrue(today.get(0), today.get(0).startsWith("匈牙利 1:3 瑞士"));
		assertTrue(today.get(2), today.get(2).startsWith("意大利 VS 阿尔巴尼亚"));

		football.findViewById(R.id.yesterdayBtn).performClick();
		await(() -> rows(football.currentListView).size() == 1);
		assertEquals("2024-06-14", football.currentDateLabel.getText().toString());
		assertEquals("德国 4:1 苏格兰", rows(football.currentListView).get(0));
	}

	@Test
	public void aRowOpensTheMatchPageWithItsEvents() throws Exception {
		FootBallLiveActivity football = openFootballTab();
		ListView list = football.currentListView;
		// Adapter position 1 is the first 匈牙利 row, which rows() put at index 0, because position 0
		// is not a score bean and is skipped.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("匈牙利", text(row, R.id.homeTeam));
		row.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FootBallDirectBroadCast.class.getName(), started.getComponent().getClassName());

		FootBallDirectBroadCast match = Robolectric.buildActivity(FootBallDirectBroadCast.class, started).setup().get();
		ListView events = match.findViewById(R.id.broadCastListView);
		// The page is complete only when both the event list and the guest shot count have loaded.
		await(() -> events.getAdapter() != null && text(match, R.id.guestSheZheng).length() > 0);
		assertEquals("1:3", text(match, R.id.gameScore));
		assertEquals(4, events.getAdapter().getCount());
		View first = events.getAdapter().getView(0, null, events);
		assertEquals("12'", text(first, R.id.eventMinute));
		assertEquals("杜阿 进球", text(first, R.id.guestEvent));
		assertEquals(View.VISIBLE, match.findViewById(R.id.gameOverLayout).getVisibility());
		assertEquals("6", text(match, R.id.guestSheZheng));
	}

	@Test
	public void theListRefreshesWhenItsMinuteIsOver() throws Exception {
		FootBallLiveActivity football = openFootballTab();
		String before = rows(football.currentListView).get(1);
		assertTrue(before, before.startsWith("西班牙 "));

		// Moving the clock a full minute fires the list's refresh, and await then idles until the
		// second row's text changes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		await(() -> !rows(football.currentListView).get(1).equals(before));
		String after = rows(football.currentListView).get(1);
		assertTrue(after, after.startsWith("西班牙 "));
		assertNotEquals(before, after);
	}

	@Test
	public void theScoreLinkOpensTheFootballScores() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qmcai://footballscoresactivity"));
		// Limiting the link to this package makes resolveActivity use this app's intent filters.
		link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
		assertEquals(FootBallScoresActivity.class.getName(), target);

		FootBallScoresActivity scores = Robolectric.buildActivity(FootBallScoresActivity.class, link).setup().get();
		// Child 2 of buyMainLayout holds the unfinished matches. Its first child carries the
		// currentScorelist.
		ListView unfinished = (ListView) ((ViewGroup) scores.buyMainLayout.getChildAt(2)).getChildAt(0)
				.findViewById(R.id.currentScorelist);
		await(() -> !rows(unfinished).isEmpty());
		List<String> shown = rows(unfinished);
		assertEquals(2, shown.size());
		assertTrue(shown.get(1), shown.get(1).startsWith("意大利 VS 阿尔巴尼亚"));
	}

	/** A day picked on 未完赛 is the day that 已结束, loaded before, then shows. */
	@Test
	public void aDayPickedOnOneTabIsTheOtherTabsDay() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qmcai://footballscoresactivity"));
		FootBallScoresActivity scores = Robolectric.buildActivity(FootBallScoresActivity.class, link).setup().get();
		// refreshViews[1] is the 已结束 list and refreshViews[0] is the 未完赛 list, and the 未完赛 list is
		// waited on first.
		ListView finished = scores.refreshViews[1].findViewById(R.id.currentScorelist);
		await(() -> !rows(scores.refreshViews[0].findViewById(R.id.currentScorelist)).isEmpty());
		find(scores.getWindow().getDecorView(), "已结束").performClick();
		await(() -> !rows(finished).isEmpty());
		assertTrue(rows(finished).get(0), rows(finished).get(0).startsWith("匈牙利 1:3 瑞士"));
		find(scores.getWindow().getDecorView(), "未完赛").performClick();
		scores.findViewById(R.id.timeSelector).performClick();
		// The third entry of the day dialog is the day whose only finished match is 德国 4:1 苏格兰,
		// and 已结束 must show that day when it is opened.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		find(scores.getWindow().getDecorView(), "已结束").performClick();
		await(() -> rows(finished).size() == 1 && rows(finished).get(0).startsWith("德国"));
		assertTrue(rows(finished).get(0), rows(finished).get(0).startsWith("德国 4:1 苏格兰"));
	}

	/** A score list row's match. */
	private static JCCurrentScoreDataBean game(String event, String home, String guest, String league) {
		JCCurrentScoreDataBean game = new JCCurrentScoreDataBean();
		game.setEvent(event);
		game.setHomeTeam(home);
		game.setGuestTeam(guest);
		game.setLeagueName(league);
		return game;
	}

	/** The teams of the match page's 积分 (all games) as its row opens it (lotNo: the score list's sport). */
	private static List<String> table(JCCurrentScoreDataBean game, String lotNo) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootBallDirectBroadCast.class);
		intent.putExtra("lotNo", lotNo);
		// The match bean travels as an intent extra, just as a score row passes it.
		intent.putExtra("JCCurrentScoreDataBean", game);
		FootBallDirectBroadCast match = Robolectric.buildActivity(FootBallDirectBroadCast.class, intent).setup().get();
		find(match.getWindow().getDecorView(), "积分").performClick();
		ListView table = match.findViewById(R.id.listview1);
		await(() -> table.getAdapter() != null && table.getAdapter().getCount() > 0);
		List<String> teams = new ArrayList<>();
		for (int i = 0; i < table.getAdapter().getCount(); i++) {
			// Each row's text is split on a double space, and part 1 is the team name.
			teams.add(((TextView) table.getAdapter().getView(i, null, table)).getText().toString().split("  ")[1]);
		}
		return teams;
	}

	/** The 积分 of a 中超 match lists 中超's teams (its league id used to be 西甲's); of a 欧洲杯 group B match, group B's. */
	@Test
	public void aMatchsTableIsItsLeaguesOrGroups() throws Exception {
		// The lotNo tells the page which sport's score list opened it.
		assertEquals(List.of("上海海港", "成都蓉城", "北京国安", "山东泰山"), table(game("5012", "上海海港", "山东泰山", "中超"), "zcls"));
		JCCurrentScoreDataBean groupB = game("20240615002", "西班牙", "克罗地亚", "欧洲杯");
		groupB.setGroupName("B");
		assertEquals(List.of("西班牙", "克罗地亚", "阿尔巴尼亚", "意大利"), table(groupB, "jczq"));
	}

	@Test
	public void closingTheBasketballPageStopsItsCountdown() throws Exception {
		JCCurrentScoreDataBean game = game("20240615302", "广东", "辽宁", "CBA");
		// The state is set on the bean before it is put into the intent, so the page opens in this
		// state.
		game.setState("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketBallDirectBroadCast.class);
		intent.putExtra("JCCurrentScoreDataBean", game);
		org.robolectric.android.controller.ActivityController<BasketBallDirectBroadCast> page =
				Robolectric.buildActivity(BasketBallDirectBroadCast.class, intent).setup();
		BasketBallDirectBroadCast basketball = page.get();
		await(() -> ((TextView) basketball.findViewById(R.id.gameScore)).getText().length() > 0);
		assertEquals("87:88", text(basketball, R.id.gameScore));

		List<String> ends = new ArrayList<>();
		// Every key the data service reports from now on is recorded.
		basketball.dataService.addListener((left, key) -> ends.add(key));
		page.pause().stop().destroy();
		// Idling 61 s, past a minute, would fire any countdown the page left running, so the empty
		// list shows destroying the page stopped it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(new ArrayList<String>(), ends);
	}
}
