package com.lannonia.activity.lottery.eurocup;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * The Euro Cup guesses, opened from an order's detail to bet again; its guesses come with the Euro
 * Cup issue.
 */
public class EuroCupActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "欧洲杯";
	}

	@Override
	protected String text() {
		return "";
	}
}
