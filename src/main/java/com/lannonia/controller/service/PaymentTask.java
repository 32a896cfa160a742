/*
 * Submits a payment amount for a user, passing money through as a string, and reports the parsed
 * reply to the owning CurrentScoreService.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class PaymentTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String money;
    final String requestId;

    PaymentTask(CurrentScoreService self,String userNo,String money,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.money = money;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestPayment(userNo,money);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Success means code "0000" or "1001" and reaches notifyPaymentResult; other codes
            // reach notifyFailure.
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyPaymentResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            // Any exception, including a failed request, is reported as code "-1" with the
            // network-error message for this requestId.
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
