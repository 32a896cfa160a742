// Stand-in for the qiyukf unicorn SDK's Unicorn (customer-service chat): reports the service as
// available; the chat screen is not there, so opening it opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    public static boolean isServiceAvailable() {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
