/*
 * Background job for RechargeService2 that submits a recharge form built from the user session,
 * lottery number, issue, play type, amount and channel. An accepted reply is passed to
 * notifyRechargeSuccess.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class FormRequestTask implements Runnable {
    final RechargeService2 service;
    final String userId;
    final String sessionId;
    final String lotNo;
    final String issue;
    final String playType;
    final String amount;
    final String channel;
    final String callbackTag;

    FormRequestTask(RechargeService2 service, String userId, String sessionId,
                    String lotNo, String issue, String playType, String amount,
                    String channel, String callbackTag) {
        this.service = service;
        this.userId = userId;
        this.sessionId = sessionId;
        this.lotNo = lotNo;
        this.issue = issue;
        this.playType = playType;
        this.amount = amount;
        this.channel = channel;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            // callbackTag is sent to the server as a request parameter here, not only kept for the
            // callback.
            String response = service.httpCommonInterfance.requestRechargeForm(userId, sessionId, lotNo,
                    issue, playType, amount, channel, callbackTag);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // isFailure takes no tag, and notifyRechargeSuccess receives only the bean, so this
            // task's tag never reaches listeners through the success path.
            if (!service.isFailure(bean)) {
                service.notifyRechargeSuccess(bean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Exceptions go to onRequestError with no tag, as in AccountRequestTask.
            service.onRequestError();
        }
    }
}
