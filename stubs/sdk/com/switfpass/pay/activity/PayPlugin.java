// Stand-in for the switfpass pay SDK's PayPlugin: answers "not paid" by starting nothing. The
// caller reads no answer from it; it learns the outcome from the server's status query, which
// finds the order unpaid. Reaches no network.
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
