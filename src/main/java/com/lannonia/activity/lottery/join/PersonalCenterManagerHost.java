package com.lannonia.activity.lottery.join;

import com.lannonia.component.CommonPopWindow;

/**
 * The explanation windows of JoinDetailActivity (战绩, 保底, 盈利佣金): nothing to do but close.
 */
class PersonalCenterManagerHost implements CommonPopWindow.OnPopClickListener {

	PersonalCenterManagerHost(JoinDetailActivity activity) {
	}

	@Override
	public void OnOkClick() {
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
