/*
 * Runs one notice query for NotifyService. lotNo, pageNo and pageSize are sent, and the JSON is
 * parsed into a ReturnBean. The error code then decides whether listeners get the bean, with the
 * tag, through notifyNotify.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;

class NotifyTask implements Runnable {
    private final NotifyService service;
    private final String lotNo;
    private final String pageNo;
    private final String pageSize;
    private final String tag;

    NotifyTask(NotifyService service, String lotNo, String pageNo, String pageSize, String tag) {
        this.service = service;
        this.lotNo = lotNo;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
    }

    public void run() {
        try {
            // The tag is not sent; it only comes back to the listeners.
            String json = service.httpCommonInterface.queryNotify(lotNo, pageNo, pageSize);
            ReturnBean bean = com.lannonia.util.JsonUtils.parseObject(json, ReturnBean.class);
            // A null bean is reported to listeners as a failure.
            if (bean != null) {
                // Both "0000" and "1001" count as success, so a bean with code "1001" reaches
                // onNotifyResult. Any other code, including null, goes to hasError instead, and
                // its return value is not used here.
                if ("0000".equals(bean.getErrorCode()) || "1001".equals(bean.getErrorCode())) {
                    service.notifyNotify(bean, tag);
                } else {
                    service.hasError(bean);
                }
            } else {
                service.notifyFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions, including a failed parse, end in the same argument-less notifyFailure as
            // a null bean.
            service.notifyFailure();
        }
    }
}
