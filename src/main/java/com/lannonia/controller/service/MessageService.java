/*
 * Runs message fetches on the inherited executor and delivers the results to
 * FreeLotteryGiftCallback listeners. Both queries wrap a task in a Thread; MessageFetchTask reads
 * httpCommonInterfance from this instance and calls notifyMessagesResult.
 */
package com.lannonia.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.FreeLotteryGiftCallback;

public class MessageService extends BaseService<FreeLotteryGiftCallback>{


    @Inject
    Context mContext;

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryMessages(String userNo,String requestId) {
        Thread thread = new Thread(new MessageFetchTask(this,userNo,requestId));
//Thread用于创建多线程
        executor.execute(thread);
    }

    public void queryMessagesPaged(String userNo, String giftType, String requestId) {
        Thread thread = new Thread(new FetchAndNotifyTask(this, userNo, giftType, requestId));
        executor.execute(thread);
    }

    /**
     * This is package-private, so only tasks in this package can trigger it; it runs on the
     * executor thread, not the caller's.
     */
    void notifyMessagesResult(ReturnBean returnBean, String requestId) {
        for (FreeLotteryGiftCallback listener : listeners) {
            listener.onMessagesResult(returnBean, requestId);
        }
    }



}
