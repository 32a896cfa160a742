package com.lannonia.activity.lottery.single;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 北京单场's match list, opened from an order's detail to bet again; its matches come with the
 * 北单 issue.
 */
public class FootBallSingleActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "北京单场";
	}

	@Override
	protected String text() {
		return "";
	}
}
