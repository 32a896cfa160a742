/*
 * Fetches messages for a user, logs the raw response and forwards the parsed ReturnBean to
 * MessageService listeners, unless an error was already reported.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class MessageFetchTask implements Runnable {
    final MessageService owner;
    final String userNo;
    final String requestId;

    MessageFetchTask(MessageService self,String userNo,String requestId) {
        this.owner = self;
        this.userNo = userNo;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestMessages(userNo);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // The raw string is logged after parsing, so a parse failure skips the log and goes
            // straight to the "-1" failure.
            PublicMethod.log("","result == " + s);
            if (!owner.isErrorNotified(returnBean,requestId)) {
                owner.notifyMessagesResult(returnBean,requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }

    }
}
