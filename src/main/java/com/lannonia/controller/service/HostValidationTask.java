/*
 * Checks whether a configured host answers over HTTPS and records a failure in the addInfo
 * preferences. For type h5 only an error flag is set. For any other type, four host entries are
 * rewritten to fallback hosts. Nothing happens while the network is down, and exceptions are only
 * printed.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.util.PublicMethod;

class HostValidationTask implements Runnable {
    final ImageCacheService owner;
    final Context context;
    final String host;
    final String type;

    HostValidationTask(ImageCacheService owner, Context context, String host, String type) {
        this.owner = owner;
        this.context = context;
        this.host = host;
        this.type = type;
    }


    public void run() {
        try {
            boolean network = PublicMethod.isNetworkAvailable(this.context);
            if (network) {
                String url = host;
                if (!TextUtils.isEmpty(host)) {
                    // A host that already contains the fallback domain written below is not
                    // checked again.
                    if (host.contains("fallback.example")) {
                        return;
                    }
                    if (!host.contains("https://")) {
                        url = "https://" + host;
                    }
                }
                boolean urlReachable = app.net.HttpHelper.isUrlReachable(url);
                // switch to the fallback hosts when the configured one is unreachable
                if (!urlReachable) {
                    if ("h5".equals(type)) {
                        owner.shellRW.putBoolean("addInfo", "h5_host_error", true);
                    } else {
                        owner.shellRW.putString("addInfo", "s.qmcai.com", "s.fallback.example");
                        owner.shellRW.putString("addInfo", "dc.qmcai.com", "dc.fallback.example");
                        owner.shellRW.putString("addInfo", "data.qmcai.com", "data.fallback.example");
                        owner.shellRW.putString("addInfo", "m.qmcai.com", "m.fallback.example");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
