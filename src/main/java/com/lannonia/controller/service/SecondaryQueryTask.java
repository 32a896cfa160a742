/*
 * Runs querySecondary with both parameters for PairRequestService and parses the reply into a
 * ReturnBean. Unless handleErrorResponse flags the reply, it goes to notifySecondaryListeners with
 * the tag. A flagged reply produces no listener call at all.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class SecondaryQueryTask implements Runnable {
    final PairRequestService service;
    final String firstParam;
    final String secondParam;
    final String tag;

    SecondaryQueryTask(PairRequestService service, String firstParam, String secondParam, String tag) {
        this.service = service;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String resp = service.httpCommonInterfance.querySecondary(firstParam, secondParam);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            // An exception from the query or from JSON parsing is reported as a failure.
            if (!service.handleErrorResponse(ret)) {
                service.notifySecondaryListeners(ret, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures reach the service-wide failure callback rather than onSecondaryResult, with
            // code -1 and the same tag.
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
