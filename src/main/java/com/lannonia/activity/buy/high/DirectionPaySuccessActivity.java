package com.lannonia.activity.buy.high;

import android.os.Bundle;

import com.lannonia.activity.usercenter.SimplePageActivity;

/**
 * A bet paid through a recharge (extras "status", "orderId"): status "4" is paid, and leaving then
 * answers RESULT_OK, which closes the recharge screen too; otherwise the bet is not paid.
 */
public class DirectionPaySuccessActivity extends SimplePageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isPaid()) {
			setResult(RESULT_OK);
		}
	}

	private boolean isPaid() {
		return "4".equals(getIntent().getStringExtra("status"));
	}

	@Override
	protected String title() {
		return isPaid() ? "支付成功" : "支付未完成";
	}

	@Override
	protected String text() {
		return (isPaid() ? "投注成功，订单号：" + getIntent().getStringExtra("orderId") : "订单尚未支付，请重新支付");
	}
}
