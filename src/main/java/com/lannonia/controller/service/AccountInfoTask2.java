/*
 * Background job for AccountService2 that fetches account info for one user and parses the reply
 * into a ReturnBean. It then passes the bean, with the caller's tag, back to the service for
 * delivery to its listeners.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class AccountInfoTask2 implements Runnable {
    final AccountService2 owner;
    final String userId;
    final String tag;

    AccountInfoTask2(AccountService2 service, String userId, String tag) {
        this.owner = service;
        this.userId = userId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.mHttpCommonInterface.requestAccountInfo(userId);
            ReturnBean bean = JsonUtils.parseObject(json, ReturnBean.class);
            // Listeners hear only when handleFailure, given the tag, returns false; an exception is
            // reported as a failure.
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyAccount(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The empty first argument, code "-1" and fixed network-error text are the same values
            // the other AccountService2 tasks send on an exception. The tag lets a listener match
            // the failure to its request.
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
