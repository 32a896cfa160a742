package com.lannonia.activity.lottery.single;

import com.lannonia.util.PublicMethod;

import toast.ToastUtils;

/**
 * Applies a failed request on the UI thread. Only the bet request's failure dismisses the progress
 * and allows another submit; code 1002 (balance too low) opens recharge, unless it is a
 * lottery-money buy.
 */
class Pl5CheckedChangeListener implements Runnable {
	final SingleOrderActivity activity;
	final String tag;
	final String code;
	final String message;
	final String extra;

	Pl5CheckedChangeListener(SingleOrderActivity activity, String tag, String code, String message, String extra) {
		this.activity = activity;
		this.tag = tag;
		this.code = code;
		this.message = message;
		this.extra = extra;
	}

	@Override
	public void run() {
		try {
			if (activity.betRequestCode.equals(tag) || activity.betSitesRequestCode.equals(tag)) {
				activity.publicMethod.dismissDialog(activity.progressDialog);
				activity.progressDialog = null;
				activity.canSubmit = true;
				if (!PublicMethod.handleErrorCode(activity, code, message)) {
					if ("1002".equals(code)) {
						if (activity.betPojo.isLotteryMoneyBuy()) {
							ToastUtils.show(activity, "活动金额不足");
						} else {
							activity.goRecharge(extra);
						}
					} else {
						ToastUtils.show(activity, message);
					}
				}
			} else if (!PublicMethod.handleErrorCode(activity, code, message)) {
				ToastUtils.show(activity, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
