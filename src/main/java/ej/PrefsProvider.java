package ej;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.StorageKeys;

/**
 * The statistics module's preferences.
 */
public class PrefsProvider {

    /**
     * The private preferences named StorageKeys.PREFS_NAME.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StorageKeys.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
