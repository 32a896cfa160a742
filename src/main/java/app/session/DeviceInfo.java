package app.session;

import android.content.Context;
import android.provider.Settings;

/**
 * The device part of the statistics module's ids.
 */
public class DeviceInfo {

    /**
     * The device's ANDROID_ID; null when the system has none.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
