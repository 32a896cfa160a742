package com.lannonia.activity.usercenter;

/**
 * A scan-to-pay recharge (pay type "3"): the pay code's address under the pay type's name
 * (extras "title", "codeUrl", "transactionId").
 */
public class ScannerCodePayActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return getIntent().getStringExtra("title");
	}

	@Override
	protected String text() {
		return "请扫码支付：" + getIntent().getStringExtra("codeUrl") + "\n交易号：" + getIntent().getStringExtra("transactionId");
	}
}
