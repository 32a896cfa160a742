package com.quanminjiandan.activity.lottery.lq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.model.JdLqTeamsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.LotteryServer;
import util.ResourceUtil;

@RunWith(RobolectricTestRunner.class)
public class JdBasketBallActivityTest {

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int round = 0; round < 100 && !done.getAsBoolean(); round++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The shown view with this text, or a box of the row whose text starts with it. */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View findInRow(Activity activity, String team, String box) {
		View row = find(activity.getWindow().getDecorView(), team);
		while (find((View) row.getParent(), box) == null) {
			row = (View) row.getParent();
		}
		return find((View) row.getParent(), box);
	}

	@Test
	public void pickedMatchesReachTheOrderScreenAndTheirBetIsPaid() throws Exception {
		LotteryServer server = LotteryServer.shared();
		RWSharedPreferences prefs = new RWSharedPreferences().init(RuntimeEnvironment.getApplication());
		prefs.putString("addInfo", "userno", "10000001");
		prefs.putString("addInfo", "sessionid", "jd-test");
		// The entry: the bet success screen's 荐单 item.
		Intent paid = new Intent(RuntimeEnvironment.getApplication(), BetSuccessActivity.class).putExtra("Lotno", "1001");
		BetSuccessActivity success = Robolectric.buildActivity(BetSuccessActivity.class, paid).setup().get();
		success.findViewById(R.id.jianDanItem).performClick();
		JdBasketBallActivity list = Robolectric.buildActivity(JdBasketBallActivity.class,
				shadowOf(success).getNextStartedActivity()).setup().visible().get();
		idleUntil(() -> find(list.getWindow().getDecorView(), "勇士(客)") != null);
		find(list.getWindow().getDecorView(), "胜负").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		findInRow(list, "湖人(主)", "主胜").performClick();
		findInRow(list, "凯尔特人(主)", "客胜").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已选2场比赛", ((TextView) find(list.getWindow().getDecorView(), "已选")).getText().toString());
		find(list.getWindow().getDecorView(), "确定").performClick();

		Intent started = shadowOf(list).getNextStartedActivity();
		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class, started).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((JdMyCheckBox) findInRow(order, "湖人(主)", "主胜")).isChecked());
		assertTrue(find(order.getWindow().getDecorView(), "2场 2串1 1注 共2元").isShown());
		find(order.getWindow().getDecorView(), "付款").performClick();
		idleUntil(order::isFinishing);

		JSONObject bet = server.received.get(server.received.size() - 1).getJSONObject("betAndGift");
		assertEquals("3001", bet.getString("lotno"));
		assertEquals("2串1|周一301:1;周一302:0;", bet.getString("bet_code"));
		assertEquals("200", bet.getString("amount"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("投注成功"));
	}

	@Test
	public void theOrderListTakesNoEleventhMatch() throws Exception {
		ArrayList<JdLqTeamsInfo> teams = new ArrayList<JdLqTeamsInfo>();
		for (int i = 0; i < 11; i++) {
			JdLqTeamsInfo info = new JdLqTeamsInfo();
			info.setTeamId("周一" + (301 + i));
			info.setHomeTeam("主队" + i);
			info.setGuestTeam("客队" + i);
			info.setV0("1.80");
			info.setV3("1.90");
			if (i < 10) {
				info.selectedStateMap.put(1, true);
			}
			teams.add(info);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JdJcLqOrderActivity.class);
		intent.putExtra("lotteryType", "3001");
		intent.putExtra("selectedTeams", teams);
		JdJcLqOrderActivity order = Robolectric.buildActivity(JdJcLqOrderActivity.class, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();

		// A picked match still changes its pick: 主胜 off, then 客胜 on.
		findInRow(order, "主队0(主)", "主胜").performClick();
		findInRow(order, "主队0(主)", "客胜").performClick();
		assertEquals("{0=true}", teams.get(0).selectedStateMap.toString());
		((ListView) order.findViewById(ResourceUtil.getInstance(order).getId("jdOrderList"))).setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		JdMyCheckBox eleventh = (JdMyCheckBox) findInRow(order, "主队10(主)", "主胜");
		eleventh.performClick();
		assertFalse(eleventh.isChecked());
		assertTrue(teams.get(10).selectedStateMap.isEmpty());
		assertEquals("最多选择10场比赛", ShadowToast.getTextOfLatestToast());
	}
}
