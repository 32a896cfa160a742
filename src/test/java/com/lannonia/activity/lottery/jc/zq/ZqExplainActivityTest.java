package com.lannonia.activity.lottery.jc.zq;

import static com.lannonia.activity.lottery.jc.zq.ZqMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A 竞彩足球 match's analysis from its row's 数据分析, and a company's odds detail from the 赔率 page;
 * the stand-in computes them from data.json "jczq" and "analysis".
 */
@RunWith(RobolectricTestRunner.class)
public class ZqExplainActivityTest {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	/** 数据分析 of the list's first match (东城联 - 利兹城), as the list starts it. */
	static ZqExplainActivity analysis() throws Exception {
		ZqMainActivity list = ZqMainActivityTest.open(0);
		((View) ZqMainActivityTest.box(list, "数据分析").getParent()).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		ZqExplainActivity screen = Robolectric.buildActivity(ZqExplainActivity.class, intent).setup().get();
		waitFor(() -> "东城联".equals(text(screen, R.id.homeTeamName)));
		return screen;
	}

	/** The 赔率 page in the mode of the radio button text; tapping company position opens its detail. */
	static AnalysisZqOddsDetailActivity detail(ZqExplainActivity screen, String mode, int position) throws Exception {
		ZqMainActivityTest.tap(screen, "赔率");
		ListView odds = screen.findViewById(R.id.listviewOne);
		waitFor(() -> odds.getAdapter() != null);
		if (!"欧赔".equals(mode)) {
			Object shown = odds.getAdapter();
			ZqMainActivityTest.tap(screen, mode);
			waitFor(() -> odds.getAdapter() != shown);
		}
		odds.performItemClick(null, position, position);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return Robolectric.buildActivity(AnalysisZqOddsDetailActivity.class, intent).setup().get();
	}

	@Test
	public void matchAnalysisShowsHeaderMeetingsAndTable() throws Exception {
		ZqExplainActivity screen = analysis();
		assertEquals("利兹城", text(screen, R.id.guestTeamName));
		assertEquals("英超", text(screen, R.id.gameName));
		assertEquals("排名:总1主1", text(screen, R.id.homeTeamRanking));
		assertEquals("排名:总3客3", text(screen, R.id.guestTeamRanking));
		ExpandableListView groups = screen.findViewById(R.id.explain_group_list);
		assertEquals("2024-05-19  东城联 2:0 利兹城", groups.getExpandableListAdapter().getChild(0, 0));
		ZqMainActivityTest.tap(screen, "积分榜");
		ListView table = screen.findViewById(R.id.listview1);
		waitFor(() -> table.getAdapter() != null);
		assertEquals("1  东城联  4  3/1/0  10", row(table, 0));
		assertEquals("3  利兹城  4  0/2/2  2", row(table, 2));
		// 内参: the explain page of the match's key, under the server setting
		ZqMainActivityTest.tap(screen, "内参");
		assertEquals(AppConstants.JC_EXPLAIN_URL + screen.eventKey, shadowOf((WebView) screen.findViewById(R.id.web_zqmf_show)).getLastLoadedUrl());
	}

	@Test
	public void companyOddsDetailShowsItsOddsAndSameOdds() throws Exception {
		ZqExplainActivity screen = analysis();
		AnalysisZqOddsDetailActivity detail = detail(screen, "欧赔", 0);
		assertEquals("澳彩  1.39  3.17  4.90  |  1.45  3.30  5.10", row((ListView) screen.findViewById(R.id.listviewOne), 0));
		waitFor(() -> text(detail, R.id.allWinFirstNow).endsWith("场"));
		assertEquals("欧赔", text(detail, R.id.topTitleShow));
		assertEquals("即时  1.45  3.30  5.10  84.12%", row((ListView) detail.findViewById(R.id.ouPeiOddsDetailList), 0));
		assertEquals("3场", text(detail, R.id.allWinFirstNow));
		assertEquals("1场", text(detail, R.id.currentWinFirstNow));
		assertEquals("1.即时赔率同赔历史共4场：主胜3场，平1场，客胜0场\n2.本赛事2场：主胜1场，平1场，客胜0场", text(detail, R.id.describeText));
		// another company: its odds were never a past game's
		ListView companies = detail.findViewById(R.id.companyNameListView);
		companies.performItemClick(null, 1, 1);
		waitFor(() -> "0场".equals(text(detail, R.id.allWinFirstNow)));
		assertEquals("暂无解读", text(detail, R.id.describeText));
		assertEquals("▶威廉希尔", row(companies, 1));
	}

	/** 亚盘 used to be sent as "letgoalDetail" and read as "letGoalDetail": no request, a blank screen. */
	@Test
	public void handicapDetailFromTheOddsPageIsShown() throws Exception {
		AnalysisZqOddsDetailActivity detail = detail(analysis(), "亚盘", 0);
		ListView lines = detail.findViewById(R.id.oddsDetailListView);
		waitFor(() -> lines.getAdapter() != null);
		assertEquals("亚盘", text(detail, R.id.topTitleShow));
		assertEquals("即时  0.99  -1  0.91", row(lines, 0));
	}
}
