package com.lannonia.activity.usercenter;

/**
 * A gold exchange paid by a recharge: the exchanged amount and the balance (extras "exchangeAmt",
 * "balance").
 */
public class ExchangeSuccessActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "兑换成功";
	}

	@Override
	protected String text() {
		return "兑换金额：" + getIntent().getStringExtra("exchangeAmt") + "元\n账户余额：" + getIntent().getStringExtra("balance") + "元";
	}
}
