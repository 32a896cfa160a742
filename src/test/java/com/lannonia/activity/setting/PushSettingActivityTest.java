/*
 * A logged-in round trip through the push settings screen. The test turns on a switch, picks an
 * option for one lottery's draw notice, saves, and checks the command the server received. It then
 * clears the cached notice state and opens the screen again. That checks that the switch comes
 * back as saved and that the notice state is loaded again and written to shared preferences.
 */
package com.lannonia.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

	/** As the settings screen opens it. */
	private static PushSettingActivity open() {
		// setup() runs the screen through create, start and resume, as when the settings screen
		// opens it.
		return Robolectric.buildActivity(PushSettingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)).setup().get();
	}

	@Test
	public void aSavedSwitchAndDrawNoticeAreReadBack() throws Exception {
		UserCenterTesting.logIn();
		LotteryServer server = LotteryServer.shared();
		final PushSettingActivity settings = open();
		assertFalse(settings.findViewById(R.id.quiet_btn).isSelected());
		settings.findViewById(R.id.quiet_btn).performClick();
		// Opening the draw-notice section loads its options before the expanded layout appears.
		settings.findViewById(R.id.open_lottery_notice_layout).performClick();
		UserCenterTesting.waitFor(() -> settings.findViewById(R.id.expand_push_layout).getVisibility() == View.VISIBLE);
		RadioGroup ssq = (RadioGroup) settings.findViewById(R.id.ssqGroup);
		// The third option of the ssq group is the one saved as ssqkj_0.
		ssq.check(ssq.getChildAt(2).getId());
		settings.findViewById(R.id.topSelectBtn).performClick();
		// The screen finishes after saving, so the save has completed once it is finishing.
		UserCenterTesting.waitFor(settings::isFinishing);
		assertTrue(settings.isFinishing());
		// received holds the server's requests in order, so the last one is the save.
		JSONObject saved = server.received.get(server.received.size() - 1);
		assertEquals("savePushSettings", saved.getString("command"));
		// Each entry is a key and its state joined by "_", and the entries are separated by "!".
		assertEquals("mute_1!cashzj_1!actzj_1!newyhq_1!zhtz_1!ssqkj_0", saved.getString("pushParams"));

		// A new visit shows the switch as saved, and the server gives back the draw notice state.
		RWSharedPreferences prefs = new RWSharedPreferences().init(RuntimeEnvironment.getApplication());
		// With the cached state removed, the "0" read at the end can only come from the screen
		// loading it again.
		prefs.remove("pushState", "ssqkj");
		final PushSettingActivity again = open();
		assertTrue(again.findViewById(R.id.quiet_btn).isSelected());
		again.findViewById(R.id.open_lottery_notice_layout).performClick();
		UserCenterTesting.waitFor(() -> again.findViewById(R.id.expand_push_layout).getVisibility() == View.VISIBLE);
		assertEquals("0", prefs.getString("pushState", "ssqkj", ""));
	}
}
