/*
 * Fetches a list for a user, filtered by typeText, and hands the parsed reply to the owning
 * CurrentScoreService, choosing result or failure by error code.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class ListTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String typeText;
    final String requestId;

    ListTask(CurrentScoreService self,String userNo,String typeText,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.typeText = typeText;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestList(userNo,typeText);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Either "0000" or "1001" goes to notifyListResult; anything else goes to
            // notifyFailure with the bean, and exceptions below become code "-1".
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyListResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
