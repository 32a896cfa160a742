/*
 * Queries one transfer entry selected by index and passes the parsed reply to TransferService
 * listeners.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class TransferQueryTask implements Runnable {
    final TransferService owner;
    final String index;
    final String requestId;

    TransferQueryTask(TransferService self,String index,String requestId) {
        this.owner = self;
        this.index = index;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestTransferQuery(index);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // A reply that isErrorHandled does not absorb is delivered through
            // notifyTransferError, so listeners receive it in onTransferError.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifyTransferError(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }

    }
}
