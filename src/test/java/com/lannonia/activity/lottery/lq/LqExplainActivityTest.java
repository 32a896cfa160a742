/*
 * Robolectric tests of the 竞彩篮球 analysis screen. Each test first calls analysis(), which opens the
 * basketball match list through BasketBallActivityTest.open, taps the first 分析 box and builds
 * LqExplainActivity from the intent that tap started. The tests then switch pages by tapping tab
 * texts and check the team header, the conference and home ranking tables, the odds list in both
 * modes, and the per-company odds detail screen. odds() assumes the analysis is already loaded and
 * waits on the new rows, because a switch can leave the previous rows in place.
 */
package com.lannonia.activity.lottery.lq;

import static com.lannonia.activity.lottery.jc.zq.ZqExplainActivityTest.row;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.find;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 竞彩篮球 match's analysis from its row's 分析 (湖人 - 勇士); the stand-in computes it from data.json
 * "jiandanBasketball" and "analysis".
 */
@RunWith(RobolectricTestRunner.class)
public class LqExplainActivityTest {

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The analysis as the list's first row's 分析 opens it, loaded. */
	static LqExplainActivity analysis() throws Exception {
		BasketBallActivity list = BasketBallActivityTest.open();
		// tap walks groups and children in order, so the analysis opened is that of the first
		// match row holding a 分析 box.
		BasketBallActivityTest.tap(list, "分析");
		Intent intent = shadowOf(list).getNextStartedActivity();
		LqExplainActivity screen = Robolectric.buildActivity(LqExplainActivity.class, intent).setup().get();
		// The home team name turning to 勇士 marks the analysis as loaded, so callers can read the
		// header at once.
		waitFor(() -> "勇士".equals(text(screen, R.id.homeTeamName)));
		return screen;
	}

	/** The 赔率 page's odds list, in the mode of the radio button text once its odds have come. */
	static ListView odds(LqExplainActivity screen, String mode, String firstRow) throws Exception {
		// The 赔率 page is chosen first, then the mode's radio button on it.
		find(screen.getWindow().getDecorView(), "赔率").performClick();
		find(screen.getWindow().getDecorView(), mode).performClick();
		ListView odds = screen.findViewById(R.id.listviewOne);
		// Waiting only for an adapter would pass at once on a second call, because the previous
		// mode's adapter is still set; the first-row check waits for the new mode's rows.
		waitFor(() -> odds.getAdapter() != null && row(odds, 0).equals(firstRow));
		// Asserted again so that a wait that ends without the expected row still fails here.
		assertEquals(firstRow, row(odds, 0));
		return odds;
	}

	@Test
	public void matchAnalysisShowsTeamsRankingAndOdds() throws Exception {
		LqExplainActivity screen = analysis();
		// the away team shows on the left, with its own conference place
		assertEquals("西部第4", text(screen, R.id.homeTeamRanking));
		assertEquals("湖人", text(screen, R.id.guestTeamName));
		assertEquals("西部第1", text(screen, R.id.guestTeamRanking));
		find(screen.getWindow().getDecorView(), "排名").performClick();
		ExpandableListView rank = screen.findViewById(R.id.lRankListView);
		waitFor(() -> rank.getExpandableListAdapter() != null);
		assertEquals("西部", rank.getExpandableListAdapter().getGroup(1));
		// Rows read place, team, wins 胜 losses 负, then the win rate rounded: 2 of 3 is 67%, and 1
		// of 3 (line below) is 33%.
		assertEquals("1  湖人  2胜1负  67%", rank.getExpandableListAdapter().getChild(1, 0));
		assertEquals("4  勇士  1胜2负  33%", rank.getExpandableListAdapter().getChild(1, 3));
		find(screen.getWindow().getDecorView(), "赔率").performClick();
		ListView odds = screen.findViewById(R.id.listviewOne);
		waitFor(() -> odds.getAdapter() != null);
		assertEquals("澳彩  1.87  1.68  |  1.95  1.75", ((TextView) odds.getAdapter().getView(0, null, odds)).getText().toString());
	}

	/** 标准 can be chosen again after 让分 and shows the standard odds. */
	@Test
	public void standardOddsShowAgainAfterTheLetPoints() throws Exception {
		LqExplainActivity screen = analysis();
		// 让分 is shown first so that the 标准 call below only passes if switching back rebuilds the
		// list with the standard odds.
		odds(screen, "让分", "澳彩  1.73  -3.5  1.82  |  1.80  -3.5  1.90");
		odds(screen, "标准", "澳彩  1.87  1.68  |  1.95  1.75");
	}

	@Test
	public void homeRankingListsTheHomeTable() throws Exception {
		LqExplainActivity screen = analysis();
		find(screen.getWindow().getDecorView(), "排名").performClick();
		find(screen.getWindow().getDecorView(), "主场排名").performClick();
		ExpandableListView rank = screen.findViewById(R.id.hRankListView);
		waitFor(() -> rank.getExpandableListAdapter() != null);
		// The home table is a separate list (hRankListView), where 西部 is group 0 rather than group
		// 1.
		assertEquals("西部", rank.getExpandableListAdapter().getGroup(0));
		// 1胜1负 gives 1 of 2, so 50%.
		assertEquals("3  湖人  1胜1负  50%", rank.getExpandableListAdapter().getChild(0, 2));
	}

	@Test
	public void anOddsRowOpensTheCompanysDetail() throws Exception {
		ListView odds = odds(analysis(), "让分", "澳彩  1.73  -3.5  1.82  |  1.80  -3.5  1.90");
		odds.performItemClick(null, 0, 0);
		// The detail is started through the application, so its intent is taken from the
		// application's shadow, not from the screen's.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		LqOddsDetailActivity detail = Robolectric.buildActivity(LqOddsDetailActivity.class, intent).setup().get();
		ListView lines = detail.findViewById(R.id.oddsDetailListView);
		waitFor(() -> lines.getAdapter() != null);
		assertEquals("让分", text(detail, R.id.topTitleShow));
		assertEquals("主让分", text(detail, R.id.text_two));
		// The first 即时 line repeats the right half of the 澳彩 让分 row tapped above: 1.80 -3.5 1.90.
		assertEquals("即时  1.80  -3.5  1.90", row(lines, 0));
		// another company: its own lines
		((ListView) detail.findViewById(R.id.companyNameListView)).performItemClick(null, 1, 1);
		// The adapter is already set with the first company's lines, so the wait is for row 0 to
		// change.
		waitFor(() -> !row(lines, 0).equals("即时  1.80  -3.5  1.90"));
		assertEquals("即时  1.76  -3.5  1.86", row(lines, 0));
	}
}
