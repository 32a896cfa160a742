/*
 * Supplies UserInfoFormActivity the old and the new password in one update; the server decides
 * whether the old one matches.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets the user's 登录密码 (result "password").
 */
public class UpdatePwdActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "修改密码";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "oldPassword", "请输入原密码" }, { "password", "请输入新密码（6-16位）" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		// Only the new password goes back to the caller; the old one stays in the request.
		intent.putExtra("password", values.get("password"));
		return intent;
	}
}
