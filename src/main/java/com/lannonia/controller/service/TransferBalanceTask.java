/*
 * Requests the transfer balance, which takes no user arguments, and passes the parsed reply to
 * TransferService listeners.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class TransferBalanceTask implements Runnable {
    final TransferService owner;
    final String requestId;

    TransferBalanceTask(TransferService self,String requestId) {
        this.owner = self;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestTransferBalance();
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // A true result from isErrorHandled ends the task with no callback; otherwise
            // notifyTransferResult fires.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifyTransferResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions become a "-1" failure for this requestId.
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
