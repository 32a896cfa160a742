/*
 * Handles incoming push messages. It parses the body, records a click with the push SDK and reads
 * the user's push switches. It then either starts or saves a download, or shows a notification,
 * rebroadcasts the message to MsgServerReceiver and uploads its text in the background. The
 * pushPreferences field is shared between onMessage and the upload task. Every exception is
 * printed and swallowed, so a malformed body produces no notification.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.inject.Singleton;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.PublicMethod;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Set;

import org.json.JSONObject;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

@Singleton
public class PushMessageService extends UmengMessageService {



    /**
     * Replaced by init(context) on each message; the upload task reads whichever instance is
     * current.
     */
    private RWSharedPreferences pushPreferences = new RWSharedPreferences();


    @Override
    public void onMessage(Context context, Intent intent) {

        try {

            // The switches are read through the instance that existed before init below reassigns
            // the field.
            SharedPreferences pushState = pushPreferences.getPreferences(context, "pushState");
            pushPreferences = pushPreferences.init(context);
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            // The click is tracked for every parsed message, before any push switch can suppress
            // it.
            UTrack.getInstance(context).trackMsgClick(msg);

            Intent broadcastIntent = new Intent("com_quanmicai_show_background_notification");
            broadcastIntent.putExtra("title", msg.title);
            broadcastIntent.putExtra("content", msg.text);
            broadcastIntent.putExtra("msg_id", msg.msg_id);

            String message_type = "";
            String type = "";
            String url = "";
            if (msg.extra != null) {
                // Every key other than the two flag keys sets url to its value and type to the
                // key, so with several such keys the last one in iteration order wins; a flag key
                // stores the key name itself in message_type.
                Set<String> keys = msg.extra.keySet();
                for (String key : keys) {
                    if (!AppConstants.keyflag.equals(key) && !AppConstants.typeflag.equals(key)) {
                        url = msg.extra.get(key);
                        type = key;
                    } else {
                        message_type = key;
                    }
                }
                broadcastIntent.putExtra("type", message_type);
            }

            // Suppression needs an empty url, so a message carrying any url is always handled.
            // With an empty url, a stored false for cashPush, actionPush or couponPush blocks it;
            // for example, url "" with cashPush false shows nothing.
            if (("".equals(url) && !pushState.getBoolean("cashPush", true))
                    || ("".equals(url) && !pushState.getBoolean("actionPush", true))
                    || ("".equals(url) && !pushState.getBoolean("couponPush", true))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    || ("".equals(url) && "0".equals(pushState.getString("", "-1")))
                    ) {
                // 按推送设置屏蔽
            } else {

                // Download messages show no notification and send no broadcast; when offline, the
                // url is saved under pushDownload for later.
                if ("download".equals(type)) {
                    boolean network = PublicMethod.isNetworkAvailable(context);
                    if (network) {
                        //立即下载
                        PublicMethod.startDownload(url,getApplicationContext());
                    } else {
                        //记录待下载的地址
                        pushPreferences.putBoolean("pushDownload", "isPushDown", true);
                        pushPreferences.putString("pushDownload", "pushDownUrl", url);
                    }
                } else {


                    if ("".equals(type)) {
                        type = "1001";

                    }
                    else if ("".equals(type)) {
                        type = "2001";

                    }
                    AppConstants.pushMsgId = msg.msg_id;


                    // 消息通知
                    PushNotifier pushNotifier = new PushNotifier(context);
                    // quietPush defaults to false, so sound is on unless the user turned it off.
                    boolean quietPush = pushState.getBoolean("quietPush", false);
                    if (quietPush) {
                        pushNotifier.setSoundEnabled(false);
                    } else {
                        pushNotifier.setSoundEnabled(true);
                    }
                    pushNotifier.showNotification(msg.title, msg.text, message_type, type, url, "");
                    context.sendBroadcast(broadcastIntent);

                    // Title and text are concatenated with no separator into the single value that
                    // is uploaded.
                    new InfoUploadTask().execute(new String[]{msg.title + msg.text});
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private class InfoUploadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The cast works because execute was given the String[] itself as its varargs array.
            return uploadInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onUploadResult((String) result);
        }

        protected String uploadInfo(String... value) {// 上传通知信息
            try {
                SharedPreferences sharedPreferences = pushPreferences.getPreferences(PushMessageService.this, "addInfo");
                // An absent user number is uploaded as an empty string.
                String userno = sharedPreferences.getString("userno", "");
                HttpCommonInterface.uploadPushInfo(PushMessageService.this, userno, value[0], "");
            }catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        protected void onUploadResult(String result) {

        }

    }
}
