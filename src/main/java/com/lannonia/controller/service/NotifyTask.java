package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;

class NotifyTask implements Runnable {
    private final NotifyService service;
    private final String p1;
    private final String p3;
    private final String p4;
    private final String p5;

    NotifyTask(NotifyService service, String p1, String p3, String p4, String p5) {
        this.service = service;
        this.p1 = p1;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }

    public void run() {
        try {
            // p4 here holds the caller's p5, and p5 holds the caller's p4.
            String json = service.httpCommonInterface.queryNotify(p1, p3, p4);
            ReturnBean bean = com.lannonia.util.JsonUtils.parseObject(json, ReturnBean.class);
            // A null bean is reported to listeners as a failure.
            if (bean != null) {
                // Both "0000" and "1001" count as results for listeners. Any other code goes to
                // hasError, and onNotifyResult is not called.
                if ("0000".equals(bean.getErrorCode()) || "1001".equals(bean.getErrorCode())) {
                    service.notifyNotify(bean, p5);
                } else {
                    service.hasError(bean);
                }
            } else {
                service.notifyFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure();
        }
    }
}
