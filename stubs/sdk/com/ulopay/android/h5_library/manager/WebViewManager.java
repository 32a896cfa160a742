// Stand-in for the ulopay H5 library's WebViewManager: answers "not paid" by opening no WeChat
// H5 pay page (it is on a payment host, which no run reaches). The caller reads no answer from
// it; the server's status query finds the order unpaid.
package com.ulopay.android.h5_library.manager;

import android.app.Activity;

public class WebViewManager {

    public WebViewManager(Activity activity, Boolean option) {
    }

    public void showWeiXinView(String url) {
    }
}
