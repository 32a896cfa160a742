package com.lannonia.activity.usercenter;

import com.google.inject.Inject;
import com.lannonia.util.UserUtils;

/**
 * Withdrawal, opened from the "Me" tab once the bank card is bound: the withdrawable balance.
 */
public class WithdrawMoneyActivity extends SimplePageActivity {

	@Inject
	private UserUtils userUtils;

	@Override
	protected String title() {
		return "提现";
	}

	@Override
	protected String text() {
		return "可提现金额：" + userUtils.getUserBean().getUserAccountBean().getDrawBalance() + "元";
	}
}
