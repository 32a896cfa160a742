package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class PairedLookupTask implements Runnable {
    private final PairedQueryService service;
    private final String param1;
    private final String tag;

    PairedLookupTask(PairedQueryService service, String param1, String tag) {
        this.service = service;
        this.param1 = param1;
        this.tag = tag;
    }

    /**
     * Only param1 is sent. tag comes back through notifyFirstListeners, that is onLookupResult.
     * An exception is reported as a failure.
     */
    public void run() {
        try {
            String json = service.httpCommonInterfance.lookupPaired(param1);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                service.notifyFirstListeners(news, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
