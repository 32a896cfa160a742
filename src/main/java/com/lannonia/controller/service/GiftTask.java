/*
 * Sends a gift request for a user with a coupon number and coupon id, and passes the parsed reply
 * to the owning CurrentScoreService.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class GiftTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String couponNo;
    final String couponId;
    final String requestId;

    GiftTask(CurrentScoreService self,String userNo,String couponNo,String couponId,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.couponNo = couponNo;
        this.couponId = couponId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestGift(userNo,couponNo,couponId);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Success is decided by isErrorHandled rather than by fixed codes; when it returns
            // true, this task sends no callback of its own.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifyGiftResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
