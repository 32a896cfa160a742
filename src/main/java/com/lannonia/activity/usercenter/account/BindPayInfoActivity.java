/*
 * Supplies UserInfoFormActivity three fields sent in one update, so the password, question and
 * answer succeed or fail together.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets the user's 支付密码 and 安全问题 together (results "hasPayPwd" "1", "question").
 */
public class BindPayInfoActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "安全设置";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "payPwd", "请输入支付密码（6位数字）" }, { "safeQuestion", "请输入安全问题" }, { "safeAnswer", "请输入答案" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		// A fixed flag; the password itself is never returned to the caller.
		intent.putExtra("hasPayPwd", "1");
		// The answer stays out of the result; only the question goes back.
		intent.putExtra("question", values.get("safeQuestion"));
		return intent;
	}
}
