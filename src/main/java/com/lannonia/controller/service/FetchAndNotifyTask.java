package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Fetches a message off the caller's thread and passes it to MessageService listeners with requestId
 * as the tag, unless isHandled returns true for it.
 */
class FetchAndNotifyTask implements Runnable {
    private final MessageService service;
    private final String userNo;
    private final String giftType;
    private final String requestId;

    FetchAndNotifyTask(MessageService service, String userNo, String giftType, String requestId) {
        this.service = service;
        this.userNo = userNo;
        this.giftType = giftType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String json = service.httpCommonInterfance.fetchMessage(userNo, giftType, service.mContext);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            // The JSON is logged only after parsing, so a response that fails to parse never
            // reaches the log. An exception is reported as a failure.
            PublicMethod.log("TGA", "result == " + json);
            if (!service.isHandled(news, requestId)) {
                service.notifyMessagesResult(news, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
