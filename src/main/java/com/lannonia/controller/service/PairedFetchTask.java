/*
 * Fetches paired data with no arguments on the executor's thread. A reply that hasError accepts
 * goes, with tag, to PairedQueryService.notifySecondListeners, which calls each
 * GoldConfigCallback's onFetchResult.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class PairedFetchTask implements Runnable {
    private final PairedQueryService service;
    private final String tag;

    PairedFetchTask(PairedQueryService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /**
     * No request arguments are sent; tag is only echoed. An exception is reported as a failure.
     */
    public void run() {
        try {
            String json = service.httpCommonInterfance.fetchPaired();
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                service.notifySecondListeners(news, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure carries an empty first value, code "-1", a fixed network-error message
            // and the tag.
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
