package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Queries userNo's records through AccountService and reports through its notifyResult with tag.
 * An exception is reported as a failure.
 */
class RecordTask implements Runnable {
    private final AccountService service;
    private final String userNo;
    private final String tag;

    RecordTask(AccountService service, String userNo, String tag) {
        this.service = service;
        this.userNo = userNo;
        this.tag = tag;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryRecord(userNo);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(returnBean)) {
                service.notifyResult(returnBean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
