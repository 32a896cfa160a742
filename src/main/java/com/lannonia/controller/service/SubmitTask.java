/*
 * Submits money and a type for a user and passes the parsed reply to the owning
 * CurrentScoreService, unless its error check has already handled it.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class SubmitTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String money;
    final String type;
    final String requestId;

    SubmitTask(CurrentScoreService self,String userNo,String money,String type,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.money = money;
        this.type = type;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestSubmit(userNo,money,type);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // When isErrorHandled returns true, no callback is sent from here; otherwise
            // notifySubmitResult carries the bean and requestId.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifySubmitResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
