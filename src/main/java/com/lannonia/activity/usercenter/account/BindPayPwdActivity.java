package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * Sets, or with extra "initFlag" updatePayPassword changes, the user's pay password (result
 * "hasPayPwd" "1").
 */
public class BindPayPwdActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "updatePayPassword".equals(getIntent().getStringExtra("initFlag")) ? "修改支付密码" : "设置支付密码";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "payPwd", "请输入支付密码（6位数字）" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		Intent intent = new Intent();
		intent.putExtra("hasPayPwd", "1");
		return intent;
	}
}
