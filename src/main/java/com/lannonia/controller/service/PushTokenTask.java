/*
 * Waits for the push registration id, then publishes it as AppConstants.deviceToken, stores it
 * under deviceToken in addInfo and notifies ImageCacheService listeners. The polling has no retry
 * limit, so the task occupies its thread until an id appears.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.contansts.AppConstants;
import com.umeng.message.PushAgent;

class PushTokenTask implements Runnable {
    final Context context;
    final ImageCacheService owner;

    PushTokenTask(ImageCacheService owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public void run() {
        try {
            boolean needMorePush = true;
            String deviceTokenContent = "";
            // poll until the push registration id is available
            while (needMorePush) {
                final PushAgent mPushAgent = PushAgent.getInstance(context);
                deviceTokenContent = mPushAgent.getRegistrationId();
                if (!TextUtils.isEmpty(deviceTokenContent)) {
                    needMorePush = false;
                } else {
                    // An interrupt during this sleep ends the task through the catch block. The
                    // token is then never set and listeners are never notified.
                    Thread.sleep(2000L);
                }
            }
            // Both the static field and the stored copy are written before notifyTokenReady, so
            // listeners called there already see the new value.
            AppConstants.deviceToken = deviceTokenContent;
            this.owner.shellRW.putString("addInfo", "deviceToken", AppConstants.deviceToken);

            owner.notifyTokenReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
