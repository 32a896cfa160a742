/*
 * Submits a recharge of the given money, type and payment number for a user, then reports the
 * parsed reply to RechargeService listeners.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class RechargeSubmitTask implements Runnable {
    final RechargeService owner;
    final String userNo;
    final String money;
    final String type;
    final String paymentNo;
    final String requestId;

    RechargeSubmitTask(RechargeService self, String userNo, String money, String type, String paymentNo, String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.money = money;
        this.type = type;
        this.paymentNo = paymentNo;
        this.requestId = requestId;

    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestRechargeSubmit(userNo, money, type, paymentNo);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Submit and query replies both arrive through notifyRechargeResult, so listeners must
            // use requestId to know which call answered.
            if (!owner.isErrorNotified(returnBean,requestId)) {
                owner.notifyRechargeResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions yield code "-1" with the network-error text.
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
