/*
 * Runs a failed request's error on the UI thread for JcLqOrderActivity. Other requests' errors are
 * only shown. A bet or bet-site failure also closes the progress dialog and re-enables submit,
 * then turns code 1002 into a lottery-money message, a user-info refresh, a gold order or a
 * recharge.
 */
package com.lannonia.activity.lottery.lq;

import android.text.TextUtils;

import com.lannonia.util.PublicMethod;

import toast.ToastUtils;

/**
 * A failed request's error on the UI thread. The current bet's failure ends the wait and allows a
 * new submit; 1002 (balance too low) leads to gold purchase or recharge.
 */
class ErrorRunnable implements Runnable {
	final JcLqOrderActivity activity;
	final String tag;
	final String code;
	final String message;
	final String extra;

	ErrorRunnable(JcLqOrderActivity activity, String tag, String code, String message, String extra) {
		this.activity = activity;
		this.tag = tag;
		this.code = code;
		this.message = message;
		this.extra = extra;
	}

	@Override
	public void run() {
		try {
			// A tag matching neither bet request means another call failed, so the dialog and
			// canSubmit are left as they are.
			if (!activity.betRequestTag.equals(tag) && !activity.betSitesRequestTag.equals(tag)) {
				if (!PublicMethod.handleErrorCode(activity.mContext, code, message)) {
					ToastUtils.show(activity.mContext, message);
				}
				return;
			}
			activity.publicMethod.dismissDialog(activity.progressDialog);
			activity.progressDialog = null;
			activity.canSubmit = true;
			if (PublicMethod.handleErrorCode(activity.mContext, code, message)) {
				return;
			}
			if (!"1002".equals(code)) {
				ToastUtils.show(activity.mContext, message);
			} else if (activity.betAndGift.isLotteryMoneyBuy()) {
				ToastUtils.show(activity.mContext, "活动金额不足");
			} else {
				String balance = activity.userUtils.getUserBean().getUserAccountBean().getBalance();
				String goldBalance = activity.userUtils.getUserBean().getUserAccountBean().getGoldBalance();
				// Empty or "-" balances are not known yet, so user info is queried instead of
				// choosing between a gold order and recharge.
				if (activity.betAndGift.isGoldLottery() && (TextUtils.isEmpty(balance) || TextUtils.isEmpty(goldBalance)
						|| "-".equals(balance) || "-".equals(goldBalance))) {
					activity.queryUserInfo(activity.userUtils.getUserBean().getUserno());
				} else if (activity.betAndGift.isGoldLottery() && activity.isGoldEnough(balance, goldBalance)) {
					activity.openGoldCashOrder();
				} else {
					activity.goRecharge(extra);
				}
			}
		} catch (Exception e) {
			// Any exception in this handler is printed and dropped.
			e.printStackTrace();
		}
	}
}
