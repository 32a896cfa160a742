/*
 * Opens MainActivity against the shared LotteryServer. Checks that the hall tab's lottery grid
 * shows exactly the hall names in the server's getHallInfo reply.
 */
package com.lannonia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.prize.R;

import app.net.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

	@Test
	public void hallTabListsTheServersHallInfo() throws Exception {
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The hall tab is the activity that the home's local activity manager currently shows.
		GridView grid = home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lotteryKindList);
		List<String> shown = new ArrayList<>();
		// The hall info loads in the background. This loop polls up to 100 times, 50 ms apart
		// (about 5 seconds), runs the main looper's queued work each time, and stops once the grid
		// lists anything.
		for (int round = 0; round < 100 && shown.isEmpty(); round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			ListAdapter items = grid.getAdapter();
			for (int i = 0; i < items.getCount(); i++) {
				shown.add(((Map<?, ?>) items.getItem(i)).get("textRes").toString());
			}
		}
		// The expected names come from the same command sent straight to the server.
		JSONObject halls = JSON.parseObject(HttpHelper.postEncrypted(AppConstants.API_URL, "{\"command\":\"getHallInfo\"}"))
				.getJSONObject("result");
		List<String> expected = new ArrayList<>();
		for (Object hall : halls.values()) {
			expected.add(((JSONObject) hall).getString("name"));
		}
		// Equal counts plus equal sets means order may differ. A missing, extra or repeated name
		// still fails the test.
		assertEquals(expected.size(), shown.size());
		assertEquals(new HashSet<>(expected), new HashSet<>(shown));
	}
}
