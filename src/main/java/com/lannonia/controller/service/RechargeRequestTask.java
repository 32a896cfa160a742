/*
 * Background job for RechargeService2 that sends a recharge of the given type and data, then
 * checks the reply with handleFailure under the caller's tag. If that returns false, it passes the
 * reply to the recharge listeners with that tag.
 */
package com.lannonia.controller.service;

import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.util.JsonUtils;

class RechargeRequestTask implements Runnable {
    final RechargeService2 service;
    final RechargeTypeConfig requestType;
    final RechargeDataBean rechargeData;
    final String callbackTag;

    RechargeRequestTask(RechargeService2 service, RechargeTypeConfig requestType,
                        RechargeDataBean rechargeData, String callbackTag) {
        this.service = service;
        this.requestType = requestType;
        this.rechargeData = rechargeData;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String response = service.httpCommonInterfance.requestRecharge(requestType, rechargeData);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // This task uses the tagged handleFailure check, while AccountRequestTask and
            // FormRequestTask in the same service call isFailure with no tag.
            if (!service.handleFailure(bean, callbackTag)) {
                service.notifyRechargeListeners(bean, callbackTag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Exceptions go to onRequestError, which receives no tag, unlike the tagged check
            // above.
            service.onRequestError();
        }
    }
}
