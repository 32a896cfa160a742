package com.lannonia.activity.notice;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 竞彩足球开奖: the match results; they come with the 足球 notice issue.
 */
public class NoticeJcActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "竞彩足球开奖";
	}

	@Override
	protected String text() {
		return "";
	}
}
