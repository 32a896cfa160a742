/*
 * Queries the state of one recharge by user and payment number and forwards the parsed reply to
 * RechargeService listeners on the executor thread.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class RechargeQueryTask implements Runnable {
    final RechargeService owner;
    final String userNo;
    final String paymentNo;
    final String requestId;

    RechargeQueryTask(RechargeService self,String userNo, String paymentNo, String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.paymentNo = paymentNo;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestRechargeQuery(userNo, paymentNo);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // isErrorNotified receives the requestId as well as the bean; when it returns true
            // this task sends nothing further, otherwise notifyRechargeResult runs.
            if (!owner.isErrorNotified(returnBean,requestId)) {
                owner.notifyRechargeResult(returnBean,requestId);
            }
        }catch (Exception e){
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
