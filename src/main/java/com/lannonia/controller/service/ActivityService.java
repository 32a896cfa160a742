/*
 * Starts activity list and detail requests and passes their results to every registered
 * ActivityCallback. Each query wraps its task in a new Thread that is handed to the inherited
 * executor only as a Runnable, so the executor decides which thread runs it. The task later calls
 * back into the package-private update methods.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

import db.ActivityCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class ActivityService extends BaseService<ActivityCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryActivityList() {
        Thread t = new Thread(new ActivityListTask(this));
        executor.execute(t);
    }

    public void queryActivityDetail(String param1) {
        Thread t = new Thread(new ActivityDetailTask(this, param1));
        executor.execute(t);
    }

    void updateActivityDetail(ActivityQueryBean detail, ReturnBean news) {
        // Listeners run on whichever thread the executor used for the task, not on the thread that
        // started the query.
        for (ActivityCallback listener : listeners) {
            listener.updateActivityDetailInfo(detail, news);
        }
    }

    void updateActivityList(List<ActivityQueryBean> activityList, ReturnBean news) {
        for (ActivityCallback listener : listeners) {
            listener.updateActivityListInfo(activityList, news);
        }
    }
}
