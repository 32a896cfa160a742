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
     * p4 and p5 swap here. The task sends p1, p3 and p5 to the server, and p4 comes back to
     * listeners as the tag.
     */
    public void queryNotify(String p1, String p3, String p4, String p5) {
        Thread thread = new Thread(new NotifyTask(this, p1, p3, p5, p4));
        execute(thread);
    }

    /**
     * Runs from the task's run(), after the error code check.
     */
    public void notifyNotify(ReturnBean bean, String p4) {
        for (NotifyCallback listener : listeners) {
            listener.onNotifyResult(bean, p4);
        }
    }
}
