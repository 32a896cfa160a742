package com.lannonia.activity.usercenter.account;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * 银行卡大额支付 (nowPay) with a bound card: the amount to pay (extra "chargeAmount", fen). The page
 * only shows it, so leaving pays nothing.
 */
public class BankCardListActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "银行卡大额支付";
	}

	@Override
	protected String text() {
		return "充值金额：" + getIntent().getIntExtra("chargeAmount", 0) / 100 + "元";
	}
}
