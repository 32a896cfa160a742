/*
 * Fetches one activity's detail off the caller's thread. The raw JSON is parsed into a ReturnBean,
 * and only when hasError returns false is its result parsed again into an ActivityQueryBean and
 * passed, with the envelope, to ActivityService.updateActivityDetail. Any exception, from the
 * request or either parse, goes to notifyFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class ActivityDetailTask implements Runnable {
    private final ActivityService service;
    private final String param1;

    ActivityDetailTask(ActivityService service, String param1) {
        this.service = service;
        this.param1 = param1;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryActivityDetail(param1);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                ActivityQueryBean detail = JsonUtils.parseObject(news.getResult(), ActivityQueryBean.class);
                service.updateActivityDetail(detail, news);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure();
        }
    }
}
