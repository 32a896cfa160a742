/*
 * Sends three strings through queryTriple on the executor's thread. When hasError returns false,
 * the ReturnBean goes to TripleQueryService.notifyPlain, which calls onTripleQueryResult.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class TripleQueryTask implements Runnable {
    private final TripleQueryService service;
    private final String param1;
    private final String param2;
    /**
     * Sent as the third argument. Unlike the last argument of the other tasks, it is not returned
     * to listeners.
     */
    private final String param3;

    TripleQueryTask(TripleQueryService service, String param1, String param2, String param3) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryTriple(param1, param2, param3);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                service.notifyPlain(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions end in notifyFailure with no arguments.
            service.notifyFailure();
        }
    }
}
