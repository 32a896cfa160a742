package com.lannonia.activity.usercenter.account;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 银行卡大额支付 (nowPay) with no card bound yet: the amount to pay (extra "chargeAmount", fen). The
 * page only shows it, so leaving binds and pays nothing.
 */
public class BindBankCardAndPayActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "添加银行卡";
	}

	@Override
	protected String text() {
		return "充值金额：" + getIntent().getIntExtra("chargeAmount", 0) / 100 + "元";
	}
}
