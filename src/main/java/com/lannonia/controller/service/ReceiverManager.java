/*
 * Handles registration of the message broadcast receiver. start opens the database helper and then
 * registers msgServerReceiver, and stop unregisters it. As a Guice singleton, there is one
 * instance and one injected receiver per injector, so every call to start and stop acts on that
 * same receiver object.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.content.IntentFilter;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;

import com.lannonia.data.db.DbHelper;

@Singleton
public class ReceiverManager {
    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    private Context context;
    @Inject
    private DbHelper dbHelper;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    private MsgServerReceiver msgServerReceiver;
    @Inject
    private PushMessageService pushMessageService;
    @Inject
    private NumberBasket numberBasket;

    /**
     * Opens the database helper first, then registers msgServerReceiver on the injected context;
     * stop(Context) undoes the registration.
     */
    public void start() {
        dbHelper.open();
        registerAll(context);
    }

    /**
     * Registers on the given context rather than the injected one that start uses.
     */
    public void registerAll(Context context) {
        registerMsgReceiver(context);
    }

    public void stop(Context context) {
        unregisterMsgReceiver(context);
    }


    /**
     * 消息服务
     */
    private void registerMsgReceiver(Context context) {
        IntentFilter larkIntentFilter = new IntentFilter();
        // Only broadcasts with this one action reach the receiver.
        larkIntentFilter.addAction("com_quanmicai_show_background_notification");
        context.registerReceiver(msgServerReceiver, larkIntentFilter);
    }

    public void unregisterMsgReceiver(Context context) {
        try {
            if (msgServerReceiver != null) {
                // Android throws IllegalArgumentException when unregistering a receiver that is
                // not registered. The exception is caught and printed here, so a repeated stop
                // does not propagate it.
                context.unregisterReceiver(msgServerReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
