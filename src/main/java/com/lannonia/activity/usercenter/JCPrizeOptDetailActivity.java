package com.lannonia.activity.usercenter;

/**
 * A prize-optimized 竞彩 order's optimization (extra "orderId").
 */
public class JCPrizeOptDetailActivity extends SimplePageActivity {

	@Override
	protected String title() {
		return "奖金优化详情";
	}

	@Override
	protected String text() {
		return "订单号：" + getIntent().getStringExtra("orderId");
	}
}
