/*
 * Opens the super lotto bet screen in cash mode, waits for the current issue, switches to 胆拖,
 * picks dan and tuo balls by view id, and checks the bet count and price shown.
 */
package com.lannonia.activity.lottery.dlt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class DltTest {

	/**
	 * 胆拖 with front dan 01 02, front tuo 03-06 and back tuo 01-03: C(4,3) × C(3,2) = 12 bets, 24 元.
	 */
	@Test
	public void danTuoCountsTheBetsOfTheDanAndTuo() throws Exception {
		LotteryServer.shared();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dlt.class);
		intent.putExtra("goldLottery", false);
		// With both extras false, the screen runs in plain cash mode.
		intent.putExtra("isGoldForCash", false);
		Dlt dlt = Robolectric.buildActivity(Dlt.class, intent).setup().get();
		// Waits up to 200 rounds of 25 ms for the issue code to load, running posted main-thread
		// work each round.
		for (int round = 0; round < 200 && dlt.batchCode == null; round++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		dlt.findViewById(R.id.playDantuoBtn).performClick();
		// areas: front dan 0-34, back dan 35-46, front tuo 47-81, back tuo 82-93
		for (int ball : new int[] { 0, 1, 49, 50, 51, 52, 82, 83, 84 }) {
			dlt.findViewById(ball).performClick();
		}
		assertEquals("共12注", ((TextView) dlt.findViewById(R.id.betZhuShuText)).getText().toString());
		// 12 bets at 2 元 each give 24元.
		assertEquals("24元", ((TextView) dlt.findViewById(R.id.betAmountText)).getText().toString());
	}
}
