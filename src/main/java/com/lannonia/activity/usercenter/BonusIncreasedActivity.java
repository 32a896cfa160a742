package com.lannonia.activity.usercenter;

import com.google.inject.Inject;
import com.lannonia.model.UserAccountBean;
import com.lannonia.util.UserUtils;

/**
 * 奖金食量, from the "Me" tab: the bonus the user holds (drawable) and the cash (not drawable).
 */
public class BonusIncreasedActivity extends SimplePageActivity {

	@Inject
	private UserUtils userUtils;

	@Override
	protected String title() {
		return "奖金食量";
	}

	@Override
	protected String text() {
		UserAccountBean account = userUtils.getUserBean().getUserAccountBean();
		return "持有奖金：" + account.getDrawBalance() + "元\n持有现金：" + account.getNoDrawBalance() + "元";
	}
}
