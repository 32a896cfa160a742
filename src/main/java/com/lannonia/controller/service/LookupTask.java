/*
 * Looks up a user by number and sends the parsed reply to the owning CurrentScoreService, unless
 * its error check has already dealt with it.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class LookupTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String requestId;

    LookupTask(CurrentScoreService self,String userNo,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestLookup(userNo);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            if (!owner.isErrorHandled(returnBean)) {
                // This shares notifyDetailResult with DetailTask, so listeners can tell the two
                // apart only by requestId.
                owner.notifyDetailResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
