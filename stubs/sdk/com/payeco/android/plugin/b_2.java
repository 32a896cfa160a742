// Stand-in for the payeco pay plug-in's (obfuscated) entry class and its result callback:
// answers "not paid". It opens no plug-in screen; on the main thread it hands the caller's
// callback {"result_code": "cancel"}, as the closed plug-in would. Only a test's call to
// answerPaidForTests(true) makes it answer {"result_code": "0000"}. Reaches no network.
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static volatile boolean paid;

    /** The result callback: gets the plug-in's answer as key/values. */
    public interface a {
        void onTraded(Map<String, String> returnMap);
    }

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void a(Activity activity, Map<String, String> requestParams, final a callback) {
        final Map<String, String> answer = new HashMap<String, String>();
        answer.put("result_code", paid ? "0000" : "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onTraded(answer);
            }
        });
    }
}
