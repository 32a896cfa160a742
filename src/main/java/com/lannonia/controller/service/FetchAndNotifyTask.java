package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Fetches a message off the caller's thread and passes it to MessageService listeners with param3
 * as the tag, unless isHandled returns true for it.
 */
class FetchAndNotifyTask implements Runnable {
    private final MessageService service;
    private final String param1;
    private final String param2;
    private final String param3;

    FetchAndNotifyTask(MessageService service, String param1, String param2, String param3) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public void run() {
        try {
            String json = service.httpCommonInterfance.fetchMessage(param1, param2, service.mContext);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            // The JSON is logged only after parsing, so a response that fails to parse never
            // reaches the log. Exceptions are printed and listeners hear nothing.
            PublicMethod.log("TGA", "result == " + json);
            if (!service.isHandled(news, param3)) {
                service.notifyMessagesResult(news, param3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
