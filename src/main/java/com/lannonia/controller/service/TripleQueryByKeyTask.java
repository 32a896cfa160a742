/*
 * Queries by two keys on the executor's thread. When isHandled returns false, the ReturnBean goes
 * to TripleQueryService.notifyResult, which calls onKeyQueryResult.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class TripleQueryByKeyTask implements Runnable {
    private final TripleQueryService service;
    private final String param1;
    private final String param2;
    private final String tag;

    TripleQueryByKeyTask(TripleQueryService service, String param1, String param2, String tag) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.tag = tag;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryTripleByKey(param1, param2);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.isHandled(news, tag)) {
                // String concatenation turns a null tag into "null" instead of passing null.
                service.notifyResult(news, "" + tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The tag is not reported with a failure.
            service.notifyFailure();
        }
    }
}
