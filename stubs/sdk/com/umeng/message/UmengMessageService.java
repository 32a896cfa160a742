// Stand-in for the umeng push SDK's UmengMessageService: the service an app extends to receive
// push messages. Each Intent started at it is handed to onMessage on the service's worker
// thread; the message JSON is in the Intent's "body" extra. Nothing arrives from any network.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    public abstract void onMessage(Context context, Intent intent);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }
}
