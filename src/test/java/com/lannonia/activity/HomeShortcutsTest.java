/*
 * Drives the hall tab's shortcuts against the shared LotteryServer. tapShortcut builds
 * MainActivity, clicks the shortcut with the given title, and returns the started intent resolved
 * to a class. Each test then builds that screen from the intent and waits for its server data with
 * waitFor. It then compares what the screen shows or loads with the server's own replies.
 */
package com.lannonia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.information.ActionActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.information.CommonH5LoadActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {

	/** The screen the system would start for intent (a qmcai:// link through the manifest's filters). */
	public static Intent resolved(Intent intent) {
		if (intent.getComponent() == null) {
			// An intent with no component is matched through the manifest's filters.
			// resolveActivity gives null when no filter matches, and the next line would then
			// throw a NullPointerException.
			ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		}
		return intent;
	}

	/** Taps the shortcut with that title on the home's hall tab; the intent it starts. */
	public static Intent tapShortcut(String title) {
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity hall = home.getLocalActivityManager().getCurrentActivity();
		// Searches the top grid first, then the bottom one, and clicks the first item whose title
		// matches.
		for (int grid : new int[] { R.id.topShortcutList, R.id.bottomShortcutList }) {
			GridView shortcuts = hall.findViewById(grid);
			for (int i = 0; i < shortcuts.getAdapter().getCount(); i++) {
				if (title.equals(((Map<?, ?>) shortcuts.getAdapter().getItem(i)).get("title"))) {
					// performItemClick with no view fires the grid's item listener for position i.
					// That listener starts the next activity from the home screen.
					shortcuts.performItemClick(null, i, i);
					return resolved(shadowOf(home).getNextStartedActivity());
				}
			}
		}
		// Reached only when neither grid has an item with this title.
		throw new AssertionError("no shortcut " + title);
	}

	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Runs up to 200 rounds, 25 ms apart (about 5 seconds), idling the main looper each round.
		// On timeout it returns quietly and leaves the failure to the next assertion.
		for (int round = 0; round < 200 && !done.call(); round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void activitiesShortcutListsTheServersActivitiesAndOpensOnesPage() throws Exception {
		Intent started = tapShortcut("精彩活动");
		assertEquals(ActionActivity.class.getName(), started.getComponent().getClassName());
		ActionActivity actions = Robolectric.buildActivity(ActionActivity.class, started).setup().get();
		ListView list = actions.findViewById(R.id.activityList);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// The expected titles come from the same command sent straight to the server. The shown
		// list must therefore match the reply's order exactly.
		JSONArray expected = JSON.parseObject(app.net.HttpHelper.postEncrypted(AppConstants.API_URL,
				"{\"command\":\"queryActivityList\"}")).getJSONArray("result");
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add((String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("title"));
		}
		List<String> titles = new ArrayList<>();
		for (Object o : expected) {
			titles.add(((JSONObject) o).getString("title"));
		}
		assertEquals(titles, shown);

		// Clicks position 1, the second activity, which is checked below against the reply's
		// element at index 1. The reply therefore needs at least two activities.
		list.performItemClick(null, 1, 1);
		Intent detailIntent = shadowOf(actions).getNextStartedActivity();
		assertEquals(ActionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		ActionDetailActivity detail = Robolectric.buildActivity(ActionDetailActivity.class, detailIntent).setup().get();
		WebView page = detail.findViewById(R.id.actionWebView);
		waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
		assertEquals(AppConstants.SERVER_URL + "/h5/action.html?activityId=" + expected.getJSONObject(1).getString("activityId"),
				shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void databaseShortcutOpensItsH5Page() throws Exception {
		Intent started = tapShortcut("资料库");
		assertEquals(CommonH5LoadActivity.class.getName(), started.getComponent().getClassName());
		CommonH5LoadActivity page = Robolectric.buildActivity(CommonH5LoadActivity.class, started).setup().get();
		// This check runs right after setup, without waitFor, so the URL must already be loaded by
		// then.
		assertEquals(AppConstants.SERVER_URL + "/h5/leagueList.html",
				shadowOf((WebView) page.findViewById(R.id.actionWebView)).getLastLoadedUrl());
		// The server stand-in serves the page.
		assertTrue(app.net.HttpHelper.getText(AppConstants.leagueListUrl, false, false, 0).contains("资料库"));
	}
}
