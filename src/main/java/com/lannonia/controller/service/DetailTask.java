/*
 * Requests detail data for a user and the given details string, then routes the parsed ReturnBean
 * to the owning CurrentScoreService according to its error code.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class DetailTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String details;
    final String requestId;

    DetailTask(CurrentScoreService self,String userNo,String details,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.details = details;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestDetail(userNo,details);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Only "0000" or "1001" reach notifyDetailResult; any other code, null included, is
            // passed whole to notifyFailure.
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyDetailResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            // Exceptions become a "-1" failure for this requestId.
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
