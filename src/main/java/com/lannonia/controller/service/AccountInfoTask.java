/*
 * Fetches account information for one account number and hands the parsed ReturnBean back to the
 * owning CurrentScoreService, which passes it on with requestId.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class AccountInfoTask implements Runnable {
    final CurrentScoreService owner;
    final String accountNo;
    final String requestId;

    AccountInfoTask(CurrentScoreService self,String accountNo,String requestId) {
        this.owner = self;
        this.accountNo = accountNo;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestAccountInfo(accountNo);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // Error code "0000" or "1001" counts as success and goes to notifyAccountResult; any
            // other code, null included, goes to notifyFailure with the bean.
            if ("0000".equals(returnBean.getErrorCode())||"1001".equals(returnBean.getErrorCode())) {
                owner.notifyAccountResult(returnBean, requestId);
            } else {
                owner.notifyFailure(returnBean, requestId);
            }
        } catch (Exception e) {
            // Any exception from the request or the parse is reported as code "-1" with the
            // network-error message, so requestId still gets an answer.
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
