package com.lannonia.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.model.BetQueryBean;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailActivityTest {

	/** As the "Me" tab's 现金购买记录 opens the records, once the first page is in. */
	private MoneyDetailActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDetailActivity.class);
		intent.putExtra("goldLottery", false);
		final MoneyDetailActivity records = Robolectric.buildActivity(MoneyDetailActivity.class, intent).setup().get();
		UserCenterTesting.waitFor(() -> !records.listLoading && records.adapters[0].getCount() > 0);
		return records;
	}

	private static boolean has(List<BetQueryBean> bets, String id) {
		for (BetQueryBean bet : bets) {
			if (bet.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aPlacedBetIsListedAndOpensItsDetail() throws Exception {
		UserCenterTesting.logIn();
		JSONObject order = UserCenterTesting.bet("1001", "01,02,03,04,05,06|07");
		MoneyDetailActivity records = open();
		assertTrue(has(records.adapters[0].getList(), order.getString("id")));
		UserCenterTesting.waitFor(() -> records.listViews[0].getChildCount() > 1);
		View row = UserCenterTesting.viewWithText(records.listViews[0], "双色球");
		assertTrue(row != null);

		int position = 1 + records.adapters[0].getList().indexOf(records.adapters[0].getList().stream()
				.filter(bet -> bet.getId().equals(order.getString("id"))).findFirst().get());
		records.listViews[0].performItemClick(null, position, position);
		Intent started = shadowOf(records).getNextStartedActivity();
		assertEquals(MoneyDetailCommonActivity.class.getName(), started.getComponent().getClassName());
		final MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class, started).setup().get();
		final TextView notes = (TextView) detail.findViewById(R.id.xuanHaoDetailNums);
		UserCenterTesting.waitFor(() -> notes.getText().length() > 0);
		assertEquals("1倍，1注", notes.getText().toString());
		assertEquals("2.0元", ((TextView) detail.findViewById(R.id.formMoney)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.fangAnDetail)).getText().toString().contains("01,02,03,04,05,06|07"));
	}

	@Test
	public void theLotteryFilterKeepsOnlyThatLotterysBets() throws Exception {
		UserCenterTesting.logIn();
		String ssq = UserCenterTesting.bet("1001", "01,02,03,04,05,06|08").getString("id");
		String dlt = UserCenterTesting.bet("2001", "01,02,03,04,05|01,02").getString("id");
		final MoneyDetailActivity records = open();
		UserCenterTesting.waitFor(() -> records.lotNoList.size() != records.lotteryManager.hallDisplayCodes.length);
		records.findViewById(R.id.container_all_kind).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView lotteries = (ListView) popup.getContentView();
		int index = records.lotteryNames.indexOf("大乐透");
		lotteries.performItemClick(null, index, index);
		UserCenterTesting.waitFor(() -> !has(records.adapters[0].getList(), ssq) && has(records.adapters[0].getList(), dlt));
		for (BetQueryBean bet : records.adapters[0].getList()) {
			assertEquals("2001", bet.getLotNo());
		}
		assertTrue(has(records.adapters[0].getList(), dlt));
		assertEquals("大乐透", ((TextView) records.findViewById(R.id.topTitleText)).getText().toString());
	}

	@Test
	public void theWonTabOfAUserWithoutWinsIsEmpty() throws Exception {
		UserCenterTesting.logIn();
		UserCenterTesting.bet("1001", "01,02,03,04,05,06|09");
		final MoneyDetailActivity records = open();
		View root = records.findViewById(R.id.container_main);
		UserCenterTesting.viewWithText(root, "中奖").performClick();
		UserCenterTesting.waitFor(() -> records.noDataLayouts[2].getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, records.noDataLayouts[2].getVisibility());
		assertEquals(0, records.adapters[2].getCount());
		assertEquals("暂无投注记录", records.noDataTexts[2].getText().toString());
		assertFalse(records.noDataLayouts[0].getVisibility() == View.VISIBLE);
	}
}
