// Stand-in for the payeco pay plug-in's (obfuscated) entry class and its result callback:
// answers "not paid". It opens no plug-in screen; on the main thread it hands the caller's
// callback {"result_code": "cancel"}, as the closed plug-in would. Only a test's call to
// answerPaidForTests(true) makes it answer {"result_code": "0000"} with the order's "amount" and
// "merchOrderId" from the upPay.Req it was given and the "payTime"; it keeps that upPay.Req, which
// the server stand-in's status query asks about (isPaid), as a server asks the plug-in's maker for
// an order's state. Reaches no network.
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    private static volatile boolean paid;
    private static final Set<String> paidRequests = ConcurrentHashMap.newKeySet();

    /** The result callback: gets the plug-in's answer as key/values. */
    public interface a {
        void onTraded(Map<String, String> returnMap);
    }

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Whether this plug-in answered paid for the order of this upPay.Req. */
    public static boolean isPaid(String payRequest) {
        return payRequest != null && paidRequests.contains(payRequest);
    }

    public static void a(Activity activity, Map<String, String> requestParams, final a callback) {
        final Map<String, String> answer = new HashMap<String, String>();
        answer.put("result_code", paid ? "0000" : "cancel");
        if (paid) {
            String payRequest = requestParams.get("upPay.Req");
            JSONObject order = JSON.parseObject(payRequest);
            answer.put("amount", order.getString("amount"));
            answer.put("merchOrderId", order.getString("merchOrderId"));
            answer.put("payTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            paidRequests.add(payRequest);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onTraded(answer);
            }
        });
    }
}
