// Stand-in for the JD pay SDK's (obfuscated) pay entry class: answers "not paid". It opens no
// pay screen; on the main thread it hands the caller's onActivityResult a cancel
// (RESULT_CANCELED, extra "jdpay_Result" = {"payStatus":"JDP_PAY_CANCEL"}), as the closed pay
// screen would. Only a test's call to answerPaidForTests(true) makes it answer RESULT_OK with
// payStatus "JDP_PAY_SUCCESS". Reaches no network.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class b_2 {
    private static final int REQUEST_CODE = 100;
    private static volatile boolean paid;

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public void a(final Activity activity, String orderId, String merchant, String appId, String signData) {
        final boolean isPaid = paid;
        final Intent data = new Intent().putExtra("jdpay_Result",
                "{\"payStatus\":\"" + (isPaid ? "JDP_PAY_SUCCESS" : "JDP_PAY_CANCEL") + "\"}");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                deliver(activity, isPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }

    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_CODE, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
