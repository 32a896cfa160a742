/*
 * Requests one order for a user by order id and reports the parsed reply to the owning
 * CurrentScoreService.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OrderTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String orderId;
    final String requestId;

    OrderTask(CurrentScoreService self,String userNo,String orderId,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.orderId = orderId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestOrder(userNo,orderId);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Codes "0000" and "1001" both mean success and go to notifyOrderResult; any other
            // code, null included, goes to notifyFailure with the bean.
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyOrderResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are reported as code "-1", so the requestId still gets an answer.
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
