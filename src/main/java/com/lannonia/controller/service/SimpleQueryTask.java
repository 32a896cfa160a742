/*
 * Sends one value to querySimple and parses the reply into a ReturnBean. When hasError returns
 * false, the bean goes to SimpleQueryService.notifyListeners and so reaches onSimpleQueryResult.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Runnable that performs the simple query asynchronously.
 */
class SimpleQueryTask implements Runnable {
    private final SimpleQueryService service;
    /**
     * The value that is sent; it is the service's second argument.
     */
    private final String param2;
    /**
     * Not sent. It is the service's first argument and comes back as the tag, on failure as well.
     */
    private final String param1;

    SimpleQueryTask(SimpleQueryService service, String param2, String param1) {
        this.service = service;
        this.param2 = param2;
        this.param1 = param1;
    }

    public void run() {
        // A network or parse exception is reported as a failure.
        try {
            String json = service.httpCommonInterfance.querySimple(param2);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);

            if (!service.hasError(news)) {
                service.notifyListeners(news, param1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", param1);
        }
    }
}
