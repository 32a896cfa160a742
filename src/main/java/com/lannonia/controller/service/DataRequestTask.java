/*
 * Performs one queryData call for DataRequestService and parses the reply into a ReturnBean.
 * Unless handleErrorResponse flags the reply, it is passed with the caller's tag to
 * notifyDataListeners.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class DataRequestTask implements Runnable {
    final DataRequestService service;
    final String requestParam;
    final String tag;

    DataRequestTask(DataRequestService service, String requestParam, String tag) {
        this.service = service;
        this.requestParam = requestParam;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String resp = service.httpCommonInterfance.queryData(requestParam);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            // A response flagged by handleErrorResponse suppresses notification. An exception
            // is reported as a failure.
            if (!service.handleErrorResponse(ret)) {
                service.notifyDataListeners(ret, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures carry an empty first argument, code -1 and a network-error message under
            // the same tag, so the caller can match them to its request.
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
