package com.lannonia.activity.notice;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 北京单场开奖: the match results; they come with the 北单 notice issue.
 */
public class NoticeBdActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "北京单场开奖";
	}

	@Override
	protected String text() {
		return "";
	}
}
