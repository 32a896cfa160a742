/*
 * Supplies UserInfoFormActivity two fields, question and answer, sent to the server in one update.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets the user's 安全问题 (result "question").
 */
public class BindQuestionActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "设置安全问题";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "safeQuestion", "请输入安全问题" }, { "safeAnswer", "请输入答案" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		// Only the question comes back; the answer is not passed to the caller.
		intent.putExtra("question", values.get("safeQuestion"));
		return intent;
	}
}
