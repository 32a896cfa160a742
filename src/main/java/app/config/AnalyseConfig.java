/*
 * Holds process-wide analytics settings: the names of the files that store pending records, a
 * primary and a backup set of host names, runtime switches, and report endpoint URLs. The mutable
 * fields are plain statics shared by every caller in the process. SessionTracker reads the file
 * names, sessionId, sdkTag and sessionTimeout from here. The URL strings are concatenated from
 * AppConstants.SERVER_URL once, when this class initializes.
 */
package app.config;

import com.lannonia.contansts.AppConstants;

public class AnalyseConfig {
    /**
     * Together with RESUME_FILE and EVENT_FILE, this file holds JSON records joined by ';', which
     * SessionTracker rereads and rewrites on every append.
     */
    public static final String PAUSE_FILE = "pauseanalyse.text";
    public static final String START_TIME_FILE = "starttimeanalyse.text";
    public static final String END_TIME_FILE = "endtimeanalyse.text";
    public static final String SESSION_FILE = "sessionid.text";
    public static final String ZERO_CODE = "0000";
    public static final String PRIMARY_SEND_HOST = "s.primary.example";
    public static final String PRIMARY_DATA_HOST = "data.primary.example";
    public static final String PRIMARY_DC_HOST = "dc.primary.example";
    public static final String PRIMARY_MAIN_HOST = "m.primary.example";
    public static final String BACKUP_TAG = "backup";
    public static final String BACKUP_SEND_HOST = "s.secondary.example";
    public static final String BACKUP_DATA_HOST = "data.secondary.example";
    public static final String BACKUP_DC_HOST = "dc.secondary.example";
    public static final String BACKUP_MAIN_HOST = "m.secondary.example";
    public static boolean debugEnabled = false;
    public static String sdkTag = "DataStatisticAgent";
    /**
     * Inserted between the timestamp and the device id in every generated session id; the empty
     * default adds nothing.
     */
    public static String sessionId = "";
    public static String sdkType = "1";
    public static String platform = "android";
    public static boolean collectEnabled = true;
    public static boolean reportEnabled = true;
    /**
     * Session age limit in milliseconds. With the default 0, "now - lastStart < 0" is false for
     * any past start, and "now - lastEnd > 0" is true once any time has passed, so nearly every
     * resume starts a new session.
     */
    public static long sessionTimeout = 0L;
    public static boolean offlineMode = false;
    public static String sdkVersion = "5.2.0";
    public static String logUrl = AppConstants.SERVER_URL + "/support/bdapi/datapoint/log";
    public static String saveUserAppInfoUrl = AppConstants.SERVER_URL + "/support/bdapi/datapoint/saveUserAppInfo";
    public static String receiveStatusUrl = AppConstants.SERVER_URL + "/support/bdapi/datapoint/receiveStatus";
    public static String logFileUrl = AppConstants.SERVER_URL + "/client/logFileRequest";
    public static final String EVENT_FILE = "eventanalyse.text";
    public static final String RESUME_FILE = "resumeanalyse.text";
}
