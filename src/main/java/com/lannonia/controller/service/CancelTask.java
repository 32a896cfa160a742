/*
 * Requests one page of cancel records for a user, passing pager and size through as given, and
 * reports the parsed reply to the owning CurrentScoreService.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class CancelTask implements Runnable {
    final CurrentScoreService owner;
    final String userNo;
    final String pager;
    final String size;
    final String requestId;

    CancelTask(CurrentScoreService self,String userNo,String pager,String size,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.pager = pager;
        this.size = size;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestCancel(userNo,pager,size);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Codes "0000" and "1001" both count as success and share notifyAccountResult with
            // AccountInfoTask, so listeners tell the two apart only by requestId; other codes go
            // to notifyFailure.
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyAccountResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
