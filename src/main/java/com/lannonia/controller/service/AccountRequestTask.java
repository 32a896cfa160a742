/*
 * Background job for RechargeService2 that requests account data for a user session, given a user
 * id, session id and session key. It parses the reply and, if the service's isFailure check
 * passes, hands it to the recharge listeners under the caller's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class AccountRequestTask implements Runnable {
    final RechargeService2 service;
    final String userId;
    final String sessionId;
    final String sessionKey;
    final String callbackTag;

    AccountRequestTask(RechargeService2 service, String userId, String sessionId,
                       String sessionKey, String callbackTag) {
        this.service = service;
        this.userId = userId;
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String response = service.httpCommonInterfance.requestAccount(userId, sessionId, sessionKey);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // isFailure takes no tag here, so a rejected reply simply produces no listener
            // callback from this task.
            if (!service.isFailure(bean)) {
                service.notifyRechargeListeners(bean, callbackTag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Exceptions are reported through onRequestError, which is given no tag or message by
            // this task.
            service.onRequestError();
        }
    }
}
