/*
 * Supplies UserInfoFormActivity one field keyed "mobileId"; the result is built only after the
 * server accepts it.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets the user's 手机号 (result "phoneNumber").
 */
public class BindingPhoneActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "绑定手机";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "mobileId", "请输入手机号" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		// Carries the trimmed number under a different key than the one sent.
		intent.putExtra("phoneNumber", values.get("mobileId"));
		return intent;
	}
}
