/*
 * Fills UserInfoFormActivity with one field keyed "nickName"; the base sends it and builds the
 * result here only after the server accepts it.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets the user's 昵称 (result "nickname").
 */
public class BindNickNameActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "设置昵称";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "nickName", "请输入昵称" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		// The value is the trimmed text the server accepted.
		intent.putExtra("nickname", values.get("nickName"));
		return intent;
	}
}
