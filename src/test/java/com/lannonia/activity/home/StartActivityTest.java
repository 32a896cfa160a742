/*
 * Two Robolectric startup tests. One checks that the manifest's launcher entry leads through
 * StartActivity to MainActivity. The other checks that MainActivity saves its bottom image into
 * app storage while the server is running.
 */
package com.lannonia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.lannonia.prize.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void launcherOpensTheHome() {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the manifest's launcher activity, so this checks the
		// manifest itself, not just the class.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		// StartActivity must start MainActivity during setup, since the Intent is read straight
		// after with no looper run.
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(home.findViewById(R.id.tabhost));
	}

	@Test
	public void theHomeStoresItsBottomImage() throws Exception {
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		File image = new File(home.getFilesDir(), "homePageBottomImage/home_bottom.png");
		// Polls up to 200 times at 50 ms, about 10 seconds. It only sleeps and never idles the
		// main looper, so it passes only if the file is written without queued main-thread work.
		for (int i = 0; i < 200 && !image.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(image.exists());
	}
}
