/*
 * Reports a bet request's result code on the activity. When the tag matches either bet request
 * tag, it first dismisses the progress dialog and lets the user submit again.
 * PublicMethod.handleErrorCode gets the first chance at each code. If it does not handle the code,
 * the message is toasted, except code 1002, which leads to a user-info refresh, a gold order or a
 * recharge. Exceptions are caught and printed.
 */
package com.lannonia.activity.lottery.jc;

import android.text.TextUtils;

import com.lannonia.util.PublicMethod;

import toast.ToastUtils;

class OrderResultRunnable implements Runnable {

    OrderResultRunnable(JCOrdersActivity activity, String expectedKey, String code, String message, String extra) {
        this.activity = activity;
        this.expectedKey = expectedKey;
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void run() {
        try {
            // Only responses tagged for the bet or bet-sites request reset the dialog and
            // canSubmit; any other tag just has its code handled or its message toasted.
            if (activity.betRequestTag.equals(expectedKey) || activity.betSitesRequestTag.equals(expectedKey)) {
                activity.publicMethod.dismissDialog(activity.progressDialog);
                // The dialog reference is cleared after dismissal, and canSubmit is set so the
                // order can be submitted again.
                activity.progressDialog = null;
                activity.canSubmit = true;
                if (!PublicMethod.handleErrorCode(activity.context, code, message)) {
                    if ("1002".equals(code)) {
                        if (activity.betAndGift.isLotteryMoneyBuy()) {
                            ToastUtils.show(activity.context, "\u6d3b\u52A8\u91D1\u989D\u4e0D\u8db3");
                        } else {
                            String balance = activity.userUtils.getUserBean().getUserAccountBean().getBalance();
                            String goldBalance = activity.userUtils.getUserBean().getUserAccountBean().getGoldBalance();
                            // For example, a gold-lottery bet with balance "-" refreshes the user
                            // info first. A gold bet for which isGoldEnough holds opens the gold
                            // order. Every other case opens recharge with extra.
                            if (activity.betAndGift.isGoldLottery() && (TextUtils.isEmpty(balance) || TextUtils.isEmpty(goldBalance) || "-".equals(balance) || "-".equals(goldBalance))) {
                                activity.requestUserInfo(activity.userUtils.getUserBean().getUserno());
                            } else if (activity.betAndGift.isGoldLottery() && activity.isGoldEnough(balance, goldBalance)) {
                                activity.openGoldOrder();
                            } else {
                                activity.openRecharge(extra);
                            }
                        }
                    } else {
                        ToastUtils.show(activity.context, message);
                    }
                }
            } else if (!PublicMethod.handleErrorCode(activity.context, code, message)) {
                ToastUtils.show(activity.context, message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final JCOrdersActivity activity;
    final String expectedKey;
    final String code;
    final String message;
    final String extra;
}
