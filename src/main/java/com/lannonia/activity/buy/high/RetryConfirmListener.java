package com.lannonia.activity.buy.high;

import android.content.Intent;

import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.component.CommonPopWindow;

/**
 * The warnings of the chase plan. With a cancel button it is "盈利出现负值": 继续投注 pays the plan as
 * it is (login first when logged out; the balance dialog at the free-pay limit).
 */
class RetryConfirmListener implements CommonPopWindow.OnPopClickListener {
	final IntelligentTrackingNumber owner;
	final boolean cancellable;

	RetryConfirmListener(IntelligentTrackingNumber owner, boolean cancellable) {
		this.owner = owner;
		this.cancellable = cancellable;
	}

	@Override
	public void OnOkClick() {
		if (!cancellable) {
			return;
		}
		if (!owner.userUtils.isLogin()) {
			owner.startActivityForResult(new Intent(owner, UserLoginActivity.class), 1001);
		} else if (owner.isLowBalance()) {
			owner.fillBetOrder(false);
			owner.requestBetIfReady();
		} else {
			owner.showBalanceDialog();
		}
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
