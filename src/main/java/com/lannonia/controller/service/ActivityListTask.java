/*
 * Fetches the activity list with no request arguments and uses the same two-stage parse as the
 * detail task, except that the result string is read as a JSON array of ActivityQueryBean.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class ActivityListTask implements Runnable {
    private final ActivityService service;

    ActivityListTask(ActivityService service) {
        this.service = service;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryActivityList();
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            // When hasError returns true, nothing further happens in this task and notifyFailure
            // is not called.
            if (!service.hasError(news)) {
                List<ActivityQueryBean> activityList = JsonUtils.parseArray(news.getResult(), ActivityQueryBean.class);
                service.updateActivityList(activityList, news);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure();
        }
    }
}
