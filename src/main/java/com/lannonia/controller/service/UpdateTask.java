/*
 * Sends an update for a user with a day and a type, both as strings, and passes the parsed reply
 * to the owning CurrentScoreService.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class UpdateTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String day;
    final String type;
    final String requestId;

    UpdateTask(CurrentScoreService self,String userNo,String day,String type,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.day = day;
        this.type = type;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestUpdate(userNo,day,type);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // If isErrorHandled returns true, the task sends nothing more; otherwise
            // notifyUpdateResult gets the bean and requestId.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifyUpdateResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
