package com.lannonia.activity.notice;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 竞彩篮球开奖: the match results; they come with the 篮球 notice issue.
 */
public class NoticeLqActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "竞彩篮球开奖";
	}

	@Override
	protected String text() {
		return "";
	}
}
