package com.lannonia.activity.usercenter;

/**
 * The user's record in one lottery (extras "lotteryName", "lotteryNo"), from the personal centre.
 */
public class SpecialistBetRecordActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return getIntent().getStringExtra("lotteryName") + "战绩";
	}

	@Override
	protected String text() {
		return "彩种编号：" + getIntent().getStringExtra("lotteryNo");
	}
}
