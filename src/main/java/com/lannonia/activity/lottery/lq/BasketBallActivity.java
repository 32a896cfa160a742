package com.lannonia.activity.lottery.lq;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 竞彩篮球's match list (the hall's "jclq" target), opened from an order's detail to bet again; its
 * matches come with the 竞彩篮球 issue.
 */
public class BasketBallActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "竞彩篮球";
	}

	@Override
	protected String text() {
		return "";
	}
}
