package com.lannonia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

	@Test
	public void theMeTabShowsTheAccountTheServerKeeps() throws Exception {
		UserCenterTesting.logIn();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTabByTag("me");
		final PersonalActivity me = (PersonalActivity) home.getLocalActivityManager().getCurrentActivity();
		final TextView cash = (TextView) me.findViewById(R.id.text_account_cash_money);
		UserCenterTesting.waitFor(() -> !"--".contentEquals(cash.getText()));
		JSONObject account = UserCenterTesting.account();
		assertEquals(account.getString("drawBalance"), cash.getText().toString());
		assertEquals(account.getString("noDrawBalance"), ((TextView) me.findViewById(R.id.textExchangeCashMoney)).getText().toString());
		assertEquals(account.getString("goldBalance"), ((TextView) me.findViewById(R.id.text_account_points_money)).getText().toString());
		assertEquals(account.getString("nickName"), ((TextView) me.findViewById(R.id.userName)).getText().toString());
		// The menu of PersonalCenterMenu is there to open the records.
		assertTrue(UserCenterTesting.viewWithText(me.findViewById(R.id.personal_center_function_list), "现金购买记录") != null);
	}
}
