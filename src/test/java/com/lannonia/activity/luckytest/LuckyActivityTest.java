/*
 * Robolectric tests that drive the lucky-dice screen as a user would: open it from the home
 * screen's entertainment tab, play its three rounds, then open the analysis screen. openFromHome
 * starts from MainActivity and builds LuckyActivity from the intent that the tab's entry started.
 * It then waits for the bottom message bar, which shows once the screen has finished loading. tap
 * makes every step a real user click and runs the work that the click queued on the main looper.
 * The first test checks the analysis screen against match counts it recomputes from the intent's
 * extras. The second test shakes the dice instead of choosing them.
 */
package com.lannonia.activity.luckytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lannonia.activity.home.MainActivity;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class LuckyActivityTest {

	/**
	 * Index i holds the picker for face i + 1, so a chosen value v is tapped as FACES[v - 1].
	 */
	private static final int[] FACES = { R.id.lucky_dice_1, R.id.lucky_dice_2, R.id.lucky_dice_3, R.id.lucky_dice_4,
			R.id.lucky_dice_5, R.id.lucky_dice_6 };
	private static final int[] USER_DICE = { R.id.img_dice_user_1, R.id.img_dice_user_2, R.id.img_dice_user_3 };

	/** A click as a user makes it (on an enabled view); idling runs the animations it starts. */
	private static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		// performClick runs the listener even on a disabled view, so this assertion keeps the test
		// to clicks that a user could actually make.
		assertTrue(view.isEnabled());
		view.performClick();
		// Idling runs everything the click posted to the main looper, so the next assertion sees
		// the finished state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static LuckyActivity openFromHome() throws InterruptedException {
		// The server is obtained before any screen is built, so it can answer the requests those
		// screens send.
		LotteryServer.shared();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTabByTag("entertainment");
		Activity tab = home.getLocalActivityManager().getCurrentActivity();
		tab.findViewById(R.id.myLuckTest).performClick();
		// Under Robolectric the click only records the intent, so the test builds the next screen
		// from it.
		Intent started = shadowOf(home).getNextStartedActivity();
		LuckyActivity lucky = Robolectric.buildActivity(LuckyActivity.class, started).setup().get();
		View marketBar = lucky.findViewById(R.id.bottomTiShiLayout);
		// Polls at most 100 times, 50 ms apart (about 5 s). The sleep lets background work finish
		// and the idle runs the results it posts. On a timeout the loop just ends, and the
		// caller's visibility assertion fails.
		for (int i = 0; i < 100 && marketBar.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return lucky;
	}

	@Test
	public void threeRoundsWithChosenDiceGiveTheComputedResult() throws Exception {
		LuckyActivity lucky = openFromHome();
		assertEquals(View.VISIBLE, lucky.findViewById(R.id.bottomTiShiLayout).getVisibility());
		assertTrue(((TextView) ((ViewGroup) lucky.findViewById(R.id.marketMessageText)).getChildAt(0)).getText()
				.toString().startsWith("手气测试三局定运势"));
		// One row per round, holding the three values (1 to 6) picked for the user's dice.
		int[][] chosen = { { 1, 2, 3 }, { 6, 6, 6 }, { 4, 5, 1 } };
		for (int round = 0; round < 3; round++) {
			// Only the first round uses a word numeral; round index 1, for example, expects "第2局".
			assertEquals(round == 0 ? "第一局" : "第" + (round + 1) + "局", text(lucky, R.id.text_times));
			for (int die = 0; die < 3; die++) {
				tap(lucky, USER_DICE[die]);
				// Tapping a user die selects it, and the face tap that follows sets it to the
				// chosen value.
				tap(lucky, FACES[chosen[round][die] - 1]);
			}
			// The first tap rolls this round. For the first two rounds a second tap starts the
			// next round, while after the last round the analysis button is used instead.
			tap(lucky, R.id.btn_open);
			if (round < 2) {
				tap(lucky, R.id.btn_open);
			}
		}
		tap(lucky, R.id.btn_analysis);
		// The analysis intent carries per-group int arrays under "nums_user[g]" and "nums_sys[g]",
		// with g from 0 to 2.
		Intent result = shadowOf(lucky).getNextStartedActivity();
		AnalysisActivity analysis = Robolectric.buildActivity(AnalysisActivity.class, result).setup().get();
		int[] winText = { R.id.textIsWin_1, R.id.textIsWin_2, R.id.textIsWin_3 };
		int[] winNum = { R.id.textWinNum_1, R.id.textWinNum_2, R.id.textWinNum_3 };
		for (int group = 0; group < 3; group++) {
			int[] user = result.getIntArrayExtra("nums_user[" + group + "]");
			int[] sys = result.getIntArrayExtra("nums_sys[" + group + "]");
			assertEquals(chosen[group][0] + "," + chosen[group][1] + "," + chosen[group][2],
					user[0] + "," + user[1] + "," + user[2]);
			// A die of each side pairs with at most one die of the other.
			int[] sysFaces = new int[7];
			// Counts are indexed by face value, so index 0 stays unused.
			int[] userFaces = new int[7];
			for (int j = 0; j < 3; j++) {
				assertTrue(sys[j] >= 1 && sys[j] <= 6);
				sysFaces[sys[j]]++;
				userFaces[user[j]]++;
			}
			// Example: user 6,6,6 against system 6,2,6 gives min(2, 3) = 2 matches on face 6 and 0
			// on every other face.
			int matches = 0;
			for (int face = 1; face <= 6; face++) {
				matches += Math.min(sysFaces[face], userFaces[face]);
			}
			// Zero matches expects "不中"; any other count expects "中" together with that count.
			assertEquals(matches == 0 ? "不中" : "中", text(analysis, winText[group]));
			if (matches > 0) {
				assertEquals(String.valueOf(matches), text(analysis, winNum[group]));
			}
		}
		// The again button starts a fresh LuckyActivity and finishes the analysis screen.
		tap(analysis, R.id.btnAgain);
		assertEquals(LuckyActivity.class.getName(), shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
		assertTrue(analysis.isFinishing());
	}

	@Test
	public void aRoundWithNoDiceChosenIsShakenThenRolled() throws Exception {
		LuckyActivity lucky = openFromHome();
		// Rolling is disabled until all three dice have faces.
		assertFalse(lucky.findViewById(R.id.btn_open).isEnabled());
		// Shaking gives each user die a face, which is checked only to be one of the six dice
		// drawables.
		tap(lucky, R.id.shakeLayout);
		List<Integer> faces = Arrays.asList(R.drawable.lucky_dice_1, R.drawable.lucky_dice_2, R.drawable.lucky_dice_3,
				R.drawable.lucky_dice_4, R.drawable.lucky_dice_5, R.drawable.lucky_dice_6);
		for (int id : USER_DICE) {
			assertTrue(faces.contains(shadowOf(((ImageView) lucky.findViewById(id)).getDrawable()).getCreatedFromResId()));
		}
		tap(lucky, R.id.btn_open);
		// After a roll the same button turns into the start of the next round.
		assertEquals("开始第2局", text(lucky, R.id.btn_open));
		tap(lucky, R.id.btn_open);
		assertEquals("第2局", text(lucky, R.id.text_times));
	}
}
