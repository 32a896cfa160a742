/*
 * Sends only first; second is the tag. It is handed to isHandled and, when that returns false, to
 * notifyError, which calls each listener's onPlainQueryResult.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class TripleQueryPlainTask implements Runnable {
    private final TripleQueryService service;
    private final String first;
    private final String second;

    TripleQueryPlainTask(TripleQueryService service, String first, String second) {
        this.service = service;
        this.first = first;
        this.second = second;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryTriplePlain(first);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.isHandled(news, second)) {
                // A null second arrives at listeners as the string "null".
                service.notifyError(news, "" + second);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are reported without the tag.
            service.notifyFailure();
        }
    }
}
