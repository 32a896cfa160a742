package com.lannonia.activity.lottery.lq;

import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.find;
import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A 竞彩篮球 match's analysis from its row's 分析 (湖人 - 勇士); the stand-in computes it from data.json
 * "jiandanBasketball" and "analysis".
 */
@RunWith(RobolectricTestRunner.class)
public class LqExplainActivityTest {

	static String text(LqExplainActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void matchAnalysisShowsTeamsRankingAndOdds() throws Exception {
		BasketBallActivity list = BasketBallActivityTest.open();
		BasketBallActivityTest.tap(list, "分析");
		Intent intent = shadowOf(list).getNextStartedActivity();
		LqExplainActivity screen = Robolectric.buildActivity(LqExplainActivity.class, intent).setup().get();
		waitFor(() -> "勇士".equals(text(screen, R.id.homeTeamName)));
		// the away team shows on the left, with its own conference place
		assertEquals("西部第4", text(screen, R.id.homeTeamRanking));
		assertEquals("湖人", text(screen, R.id.guestTeamName));
		assertEquals("西部第1", text(screen, R.id.guestTeamRanking));
		find(screen.getWindow().getDecorView(), "排名").performClick();
		ExpandableListView rank = screen.findViewById(R.id.lRankListView);
		waitFor(() -> rank.getExpandableListAdapter() != null);
		assertEquals("西部", rank.getExpandableListAdapter().getGroup(1));
		assertEquals("1  湖人  2胜1负  67%", rank.getExpandableListAdapter().getChild(1, 0));
		assertEquals("4  勇士  1胜2负  33%", rank.getExpandableListAdapter().getChild(1, 3));
		find(screen.getWindow().getDecorView(), "赔率").performClick();
		ListView odds = screen.findViewById(R.id.listviewOne);
		waitFor(() -> odds.getAdapter() != null);
		assertEquals("澳彩  1.87  1.68  |  1.95  1.75", ((TextView) odds.getAdapter().getView(0, null, odds)).getText().toString());
	}
}
