// Stand-in for the umpay quick-pay SDK's UmpayQuickPay: answers "not paid". It opens no pay
// screen; on the main thread it hands the caller's onActivityResult, under the caller's request
// code, a cancel (RESULT_CANCELED, extra "umpResultCode" = "cancel"), as the closed pay screen
// would. Only a test's call to answerPaidForTests(true) makes it answer RESULT_OK with
// "umpResultCode" = "0000". Reaches no network.
package com.umpay.quickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UmpayQuickPay {
    private static volatile boolean paid;

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void requestPayWithBind(final Activity activity, String signStr, String extra1,
            String extra2, String extra3, UmpPayInfoBean info, final int requestCode) {
        final boolean isPaid = paid;
        final Intent data = new Intent().putExtra("umpResultCode", isPaid ? "0000" : "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                deliver(activity, requestCode, isPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
