// Stand-in for the unionpay SDK's UPPayAssistEx: answers "not paid". It opens no pay screen;
// on the main thread it hands the caller's onActivityResult a cancel (RESULT_CANCELED, extra
// "pay_result" = "cancel"), as the closed pay screen would. Only a test's call to
// answerPaidForTests(true) makes it answer RESULT_OK with "pay_result" = "success".
// Reaches no network.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static volatile boolean paid;

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void startPay(final Activity activity, String unused1, String unused2, String signStr, String mode) {
        final boolean isPaid = paid;
        final Intent data = new Intent().putExtra("pay_result", isPaid ? "success" : "cancel");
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
