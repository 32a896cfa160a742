package com.lannonia.activity.lottery.join;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * An explanation of a group buy (extras "title" and "content").
 */
public class JoinWinExplainActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return getIntent().getStringExtra("title");
	}

	@Override
	protected String text() {
		return getIntent().getStringExtra("content");
	}
}
