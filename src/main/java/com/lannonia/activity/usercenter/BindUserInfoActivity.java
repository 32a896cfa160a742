package com.lannonia.activity.usercenter;

import android.content.Intent;

import com.lannonia.activity.usercenter.account.UserInfoFormActivity;

import java.util.Map;

/**
 * Binds the withdrawal details: real name, ID number, bank and card (results "realName", "certId",
 * "bank", "bankNum"). Opened for a withdrawal (extra "isWithdraw"), it goes on to the withdrawal.
 */
public class BindUserInfoActivity extends UserInfoFormActivity {

	@Override
	protected String title() {
		return "提款信息";
	}

	@Override
	protected String[][] fields() {
		return new String[][] { { "name", "请输入真实姓名" }, { "certId", "请输入身份证号码" }, { "bankName", "请输入开户银行" },
				{ "bankNo", "请输入银行卡号" } };
	}

	@Override
	protected Intent result(Map<String, String> values) {
		if (getIntent().getBooleanExtra("isWithdraw", false)) {
			startActivity(new Intent(this, WithdrawMoneyActivity.class));
		}
		Intent intent = new Intent();
		intent.putExtra("realName", values.get("name"));
		intent.putExtra("certId", values.get("certId"));
		intent.putExtra("bank", values.get("bankName"));
		intent.putExtra("bankNum", values.get("bankNo"));
		return intent;
	}
}
