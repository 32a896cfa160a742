// Stand-in for the tencent mm SDK's WXAPIFactory. The IWXAPI it makes answers "not paid": it
// reports WeChat as not installed, so the caller starts no payment, and it sends nothing.
// Only a test's call to answerPaidForTests(true) makes it report WeChat installed and take
// the pay request (still sending nothing; whether it was paid is the server's answer).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static volatile boolean paid;

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean isWXAppInstalled() {
                return paid;
            }

            public boolean isWXAppSupportAPI() {
                return paid;
            }

            public boolean registerApp(String id) {
                return paid;
            }

            public boolean sendReq(PayReq req) {
                return paid;
            }
        };
    }
}
