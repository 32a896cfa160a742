package com.lannonia.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import db.NotifyCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class NotifyService extends BaseService<NotifyCallback> {

    @Inject
    HttpCommonInterface httpCommonInterface;

    @Inject
    Context context;

    /**
     * The task takes pageSize before tag. It sends lotNo, pageNo and pageSize to the server, and
     * tag comes back to listeners.
     */
    public void queryNotify(String lotNo, String pageNo, String tag, String pageSize) {
        Thread thread = new Thread(new NotifyTask(this, lotNo, pageNo, pageSize, tag));
        execute(thread);
    }

    /**
     * Runs from the task's run(), after the error code check.
     */
    public void notifyNotify(ReturnBean bean, String tag) {
        for (NotifyCallback listener : listeners) {
            listener.onNotifyResult(bean, tag);
        }
    }
}
