/*
 * Receives the background-notification broadcast, stores each message through DbHelper and then
 * passes it to every registered MessageReceiverListener. PushMessageService sends this same
 * action, so a shown push reaches listeners through here. Listeners join and leave through
 * addReceiver and removeReceiver, which share one list.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.QMCMessage;

import java.util.ArrayList;
import java.util.List;

import com.lannonia.data.db.DbHelper;
import message.MessageReceiverListener;
import roboguice.receiver.RoboBroadcastReceiver;

@Singleton
final public class MsgServerReceiver extends RoboBroadcastReceiver {

    /**
     * Shared by handleReceive, addReceiver and removeReceiver; the order of addition is the order
     * of notification.
     */
    List<MessageReceiverListener> receivers = new ArrayList<MessageReceiverListener>();

    @Inject
    private DbHelper dbHelper;


    @Override
    protected void handleReceive(Context context, Intent intent) {

        if ("com_quanmicai_show_background_notification"
                .equals(intent.getAction())) {

            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            String msgId = intent.getStringExtra("msg_id");
            String type = intent.getStringExtra("type");
            // The receive time in epoch milliseconds, written as a decimal string, becomes the
            // stored and delivered date; for example, 1500 ms gives "1500".
            String date = System.currentTimeMillis() + "";
            //存储数据库
            dbHelper.saveMessage(title, content, msgId, type, date);

            for (MessageReceiverListener mListener : receivers) {
                if (mListener != null) {

                    // buildMessage runs inside the loop, so each listener gets its own QMCMessage
                    // instance; null entries are skipped.
                    mListener.onMessageReceived(buildMessage(title, content, msgId, type, date));
                }
            }

        }

    }

    public void addReceiver(MessageReceiverListener listener) {
        // Duplicates by equals are ignored, so a listener added twice is notified once.
        if (!receivers.contains(listener)) {
            receivers.add(listener);
        }
    }

    public void removeReceiver(MessageReceiverListener listener) {
        if (receivers.contains(listener)) {
            receivers.remove(listener);
        }
    }


    private QMCMessage buildMessage(String title, String content, String msgId, String type, String date) {
        QMCMessage message = new QMCMessage();
        message.setTitle(title);
        message.setContent(content);
        message.setMsgId(msgId);
        message.setType(type);
        message.setDate(date);
        return message;
    }
}
