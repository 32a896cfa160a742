/*
 * Opens the gold-coin hall from its home shortcut and checks the game names and the bonus badge on
 * each grid item, then taps one game and checks that it opens in gold mode. Grid items are Maps
 * with a "name" and a "bonus"; "bonus" holds a drawable id, or 0 when there is no badge.
 */
package com.lannonia.activity.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.lannonia.activity.HomeShortcutsTest;
import com.lannonia.activity.lottery.ssq.Ssq;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoldLotteryTest {

	@Test
	public void goldHallListsItsGamesWithBonusBadgesAndOpensOneInGoldMode() throws Exception {
		Intent started = HomeShortcutsTest.tapShortcut("金币盘");
		assertEquals(GoldLottery.class.getName(), started.getComponent().getClassName());
		GoldLottery hall = Robolectric.buildActivity(GoldLottery.class, started).setup().get();
		GridView games = hall.findViewById(R.id.goldLotteryGridView);
		// The badges come with the server's bonus ratios.
		waitForBadge(games, 0);
		List<Object> names = new ArrayList<>();
		for (int i = 0; i < games.getAdapter().getCount(); i++) {
			// Names are collected in adapter order, so the list below must match the grid order
			// exactly.
			names.add(((Map<?, ?>) games.getAdapter().getItem(i)).get("name"));
		}
		assertEquals(Arrays.asList("金币足球", "金币篮球", "金币单关", "篮球单关", "金币11选5", "我的金币双色球", "金币大乐透", "金币快三",
				"金币十分", "金币扑克", "金币夜场时时彩", "金币夜场11选5"), names);
		// data.json's goldAddAwards: jczq 10, jclq 5, 1001 20, 2007 22.
		assertEquals(R.drawable.gold_lottery_add_10, badge(games, 0));
		assertEquals(R.drawable.gold_lottery_add_5, badge(games, 1));
		// The third game has no ratio in the data, so its bonus is 0.
		assertEquals(0, badge(games, 2));
		// No badge for 22.
		assertEquals(0, badge(games, 4));
		assertEquals(R.drawable.gold_lottery_add_20, badge(games, 5));

		// Position 5 is the double-colour ball game, which starts Ssq.
		games.performItemClick(null, 5, 5);
		Intent game = shadowOf(hall).getNextStartedActivity();
		assertEquals(Ssq.class.getName(), game.getComponent().getClassName());
		Ssq ssq = Robolectric.buildActivity(Ssq.class, game).setup().get();
		// The hall's Intent must turn on gold mode in the game, and the gold image is then
		// visible.
		assertTrue(ssq.goldLottery);
		assertEquals(View.VISIBLE, ssq.findViewById(R.id.goldLotteryImage).getVisibility());
	}

	private static int badge(GridView games, int position) {
		// Unboxing throws a NullPointerException if an item has no "bonus" entry.
		return (Integer) ((Map<?, ?>) games.getAdapter().getItem(position)).get("bonus");
	}

	private static void waitForBadge(GridView games, int position) throws Exception {
		// Only position 0 is polled, for at most 200 rounds of 25 ms, about 5 seconds; the other
		// badges are read once it is set.
		for (int round = 0; round < 200 && badge(games, position) == 0; round++) {
			Thread.sleep(25);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		}
	}
}
