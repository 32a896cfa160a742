package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Queries by param1 through AccountService and reports through its notifyResult with tag.
 * An exception is reported as a failure.
 */
class PairedQueryTask implements Runnable {
    private final AccountService service;
    private final String param1;
    private final String tag;

    PairedQueryTask(AccountService service, String param1, String tag) {
        this.service = service;
        this.param1 = param1;
        this.tag = tag;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryAccount(param1);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                service.notifyResult(news, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
