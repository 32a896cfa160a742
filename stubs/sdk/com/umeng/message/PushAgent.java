// Stand-in for the umeng push SDK's PushAgent: hands out a device token made on this machine
// (a random UUID kept in memory for the life of the process); registers nowhere.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private final String registrationId = UUID.randomUUID().toString().replace("-", "");

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
