package com.lannonia.activity.usercenter.account;

import android.content.Intent;

import java.util.Map;

/**
 * 实名认证 before a recharge that needs it: the real name and ID number, which the server takes as
 * the verified identity. RESULT_OK lets the recharge screen go on.
 */
public class VerifiedRealNameActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "实名认证";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "name", "请输入真实姓名" }, { "certId", "请输入身份证号码" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		return new Intent();
	}
}
